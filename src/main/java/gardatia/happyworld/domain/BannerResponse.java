/*
 * Holds a banner reply: a status string and a list of advertising entries that reuse
 * HomepageResponse's AdvertisingBean type. Both fields stay null until set.
 */
package gardatia.happyworld.domain;

import java.util.List;

import gardatia.happyworld.domain.main.HomepageResponse;

public class BannerResponse {
    private String status;
    private List<HomepageResponse.AdvertisingBean> advertising;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HomepageResponse.AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<HomepageResponse.AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    @Override
    public String toString() {
        // The list is printed through its elements' own toString.
        return "BannerResponse{" +
                "status='" + status + '\'' +
                ", advertising=" + advertising +
                '}';
    }
}
