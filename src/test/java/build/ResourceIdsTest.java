package build;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/** Ids that the code uses as numbers keep the values of the first commit's R$id and R$drawable files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void generatedIdsKeepTheFirstCommitsValues() {
        assertEquals(2131296256, com.module.base.R.id.ALT);
        assertEquals(com.module.base.R.id.ALT, com.module.fenvatec.R.id.ALT);
        assertEquals(0x7f080039, com.module.device.R.drawable.abc_ab_share_pack_mtrl_alpha);
    }
}
