package com.zaldefen.ulifeplus.ui.cloud.pay;

public class CloudPackageActivityCM extends CloudPackageActivity {
}
