/*
 * Parses a reply through the app's JsonUtils into BaseResponse and checks that a JSON null in a
 * string field comes back as an empty string, while the other fields keep their values.
 */
package json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import app.json.JsonUtils;
import com.dallatia.network.business.entity.BaseResponse;

/** A reply whose string field is null is read whole, the null field as "". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringAdapterTest {

    @Test
    public void nullStringFieldReadsAsEmpty() {
        BaseResponse<?> reply = JsonUtils.INSTANCE.fromJson(
                "{\"result\":\"success\",\"reason\":null,\"error_code\":\"0\"}", BaseResponse.class);
        assertEquals("success", reply.getResult());
        // The reply's reason was null in the JSON, and it is expected as "" rather than null.
        assertEquals("", reply.getReason());
        assertEquals("0", reply.getErrorCode());
    }
}
