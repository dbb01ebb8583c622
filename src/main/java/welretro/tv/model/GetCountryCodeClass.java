package welretro.tv.model;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Tells the device's country from the telephony service: the SIM's country first, then the
 * network's; empty when neither is known.
 */
public class GetCountryCodeClass {
    Context context;

    public GetCountryCodeClass(Context context) {
        this.context = context;
    }

    public String getDeviceCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephonyManager.getSimCountryIso();
        if (code == null || code.length() == 0) {
            code = telephonyManager.getNetworkCountryIso();
        }
        return code == null ? "" : code;
    }
}
