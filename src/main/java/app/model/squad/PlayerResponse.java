package app.model.squad;

import java.util.List;

import t7.a_2;
import t7.c_2;

public class PlayerResponse {



    /**
     * stats and info start as null, not empty, so check them before iterating.
     */
    @c_2("stats")
    @a_2
    private List<AttributeChange> stats = null;



    @c_2("info")
    @a_2
    private List<MatchInfo> info = null;

    @c_2("main")
    @a_2
    private FifaYearInfo main;

    /**
     * Unlike the other fields, token has no annotation and is set only through setToken.
     */
    private String token;

    public List<MatchInfo> getInfo() {
        return info;
    }

    public FifaYearInfo getMain() {return main;}

    public List<AttributeChange> getStats() {return stats; }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
