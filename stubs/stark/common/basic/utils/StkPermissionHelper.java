/*
 * Stand-in for the stark common library's permission helper (not served by any registry). It hands
 * on to utilcode's PermissionUtils; the stark.permission names stand for the read-media permissions
 * of the running SDK level.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static class Builder {
        private final List<String> mPermissions = new ArrayList<>();
        private String mDesc;
        private ACallback mCallback;

        private Builder(String... permissions) {
            boolean media = Build.VERSION.SDK_INT >= 33;
            for (String permission : permissions) {
                if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                    mPermissions.add(media ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (media) mPermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else if ("stark.permission.ACCESS_AUDIO".equals(permission)) {
                    mPermissions.add(media ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    mPermissions.add(permission);
                }
            }
        }

        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            String[] permissions = mPermissions.toArray(new String[0]);
            if (!PermissionUtils.isGranted(permissions) && mDesc != null) {
                ToastUtils.showLong(mDesc);
            }
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (mCallback != null) mCallback.onGranted();
                }

                @Override
                public void onDenied() {
                }
            }).request();
        }
    }
}
