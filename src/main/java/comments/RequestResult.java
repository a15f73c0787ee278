/*
 * Bundles a string label with a VoteActions payload, both fixed at construction and read back
 * through getters.
 */
package comments;

import app.comment.vote.VoteActions;

public class RequestResult {

    private String label;
    private VoteActions payload;

    public RequestResult(String label, VoteActions p){
        this.label = label;
        payload = p;
    }

    public VoteActions getPayload(){
        return payload;
    }

    public String getLabel(){
        return label;
    }


}
