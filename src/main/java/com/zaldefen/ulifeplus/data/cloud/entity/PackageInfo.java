package com.zaldefen.ulifeplus.data.cloud.entity;

import java.io.Serializable;

/**
 * A cloud plan on offer: days of loop recording (dataLife), days of service (serviceLife) and
 * prices, as text.
 */
public class PackageInfo implements Serializable {
    private String planId;
    private String dataLife;
    private String serviceLife;
    private String price;
    private String originalPrice;

    public String getPlanId() {
        return planId;
    }

    public String getDataLife() {
        return dataLife;
    }

    public String getServiceLife() {
        return serviceLife;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
