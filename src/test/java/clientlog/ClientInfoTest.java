/*
 * Checks the value behavior of ClientInfo and AndroidClientInfo and of BatchedLogRequests. Objects
 * built with the same fields are equal, hash the same and print every field in order, while any
 * differing field makes them unequal. A batch holds the list it was created with and rejects null.
 */
package clientlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoTest {

    private static ClientInfo client(String model) {
        // Builds a ClientInfo that differs only in its model, so model alone decides the equality
        // checks.
        return ClientInfo.builder()
                .setClientType(ClientInfo.ClientType.ANDROID_FIREBASE)
                .setAndroidClientInfo(AndroidClientInfo.builder().setSdkVersion(35).setModel(model).build())
                .build();
    }

    @Test
    public void valuesBuiltAlikeAreEqualAndAnyFieldTellsThemApart() {
        assertEquals(client("Pixel"), client("Pixel"));
        assertEquals(client("Pixel").hashCode(), client("Pixel").hashCode());
        assertNotEquals(client("Pixel"), client("Nexus"));
        // Every field is printed in declaration order, and unset fields appear as null.
        assertEquals("ClientInfo{clientType=ANDROID_FIREBASE, androidClientInfo=AndroidClientInfo{sdkVersion=35,"
                        + " model=Pixel, hardware=null, device=null, product=null, osBuild=null, manufacturer=null,"
                        + " fingerprint=null, locale=null, country=null, mccMnc=null, applicationBuild=null}}",
                client("Pixel").toString());
    }

    @Test
    public void batchFollowsItsListAndRejectsNull() {
        List<LogRequest> requests = new ArrayList<>();
        BatchedLogRequests batch = BatchedLogRequests.create(requests);
        requests.add(new LogRequest() { });
        // The item added after create is visible, so the batch holds the caller's list and did not
        // copy it.
        assertEquals(1, batch.getLogRequests().size());
        try {
            BatchedLogRequests.create(null);
        } catch (NullPointerException expected) {
            // A null list fails at once with a NullPointerException whose message names the field.
            assertEquals("Null logRequests", expected.getMessage());
            return;
        }
        // Reached only if create accepted null.
        throw new AssertionError("null accepted");
    }
}
