package purchasestandin;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.base.service.GoogleService;

/**
 * Stand-in for the billing module's purchase service (/Purchase/PurchaseService, Google Play
 * billing), which is not part of this code. It answers that billing is unavailable, so nothing is
 * ever paid for and the person center keeps its cloud-storage and "my services" rows hidden.
 */
@Route(path = "/Purchase/PurchaseService")
public class PurchaseService implements GoogleService {

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void init(Context context) {
    }
}
