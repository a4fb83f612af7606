// Stand-in for the TV ad SDK, an ad service that is not rebuilt here: init takes the app's keys
// and shows no ads.
package tv.huan.adsdk.manager;

import android.content.Context;

public class AdInitManager {

    public static void init(Context context, String apiKey, String secretKey) {
    }

}
