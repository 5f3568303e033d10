package app.fenvatec.delete;

import android.annotation.SuppressLint;

import app.device.db.Device;
import app.device.DeviceRepository;

import com.module.fenvatec.bean.SettingsPageData;
import com.module.fenvatec.bean.SettingsPageRangeData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class RemoteSettingRepository {

    public final String key;

    /** The device id (the key), as the restart click reads it. */
    public String getDid() {
        return key;
    }

    /** The cloud id (the name) and the device id (the key), as the delete click reads them. */
    public String getCloudId() {
        return name;
    }

    public String getDevId() {
        return key;
    }
    public final String name;
    public final String tag = "FenvaTecRepository";
    public Disposable listener;
    public boolean enabled = true;
    public List<String> pageNames = new ArrayList<>();
    public SettingsPageData pageData;
    public SettingsPageRangeData pageRange;

    /** Whether the device or the shown channel has a firmware upgrade: the same flag as enabled. */
    public boolean isSupportUpgrade() {
        return enabled;
    }

    public RemoteSettingRepository(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @SuppressLint("CheckResult")
    public final boolean isMissing() {
        Device device = DeviceRepository.INSTANCE.getDeviceByDid(key);
        String uid;
        if (device != null) {
            uid = device.fromUid;
        } else {
            uid = null;
        }
        return uid == null || uid.length() == 0;
    }
}
