/*
 * Checks JSONObjectTypeAdapter registered with Gson: a JSON object, nested ones included, becomes
 * an org.json JSONObject. Input that is not an object gives an empty JSONObject instead of an
 * error.
 */
package se.obnetor.profile;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONObjectTypeAdapterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class, JSONObjectTypeAdapter.INSTANCE).create();

    @Test
    public void turnsJsonIntoJSONObject() throws Exception {
        JSONObject json = gson.fromJson("{\"a\":1,\"b\":{\"c\":\"d\"}}", JSONObject.class);
        assertEquals(1, json.getInt("a"));
        assertEquals("d", json.getJSONObject("b").getString("c"));
    }

    @Test
    public void givesAnEmptyObjectForBadInput() {
        // An array is not an object, so the adapter answers with zero keys rather than throwing.
        assertEquals(0, gson.fromJson("[1,2]", JSONObject.class).length());
    }
}
