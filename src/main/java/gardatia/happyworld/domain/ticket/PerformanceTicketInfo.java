/*
 * Holds a list of performance orders. Its OrderBean adds nothing to the hotel OrderBean, so the
 * two share fields, accessors and toString.
 */
package gardatia.happyworld.domain.ticket;

import java.util.List;

/**
 * Performance orders: the same order fields as a hotel order.
 */
public class PerformanceTicketInfo {
    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "PerformanceTicketInfo{" +
                "order=" + order +
                '}';
    }

    /**
     * As a subclass, it can be passed anywhere a HotelTicketInfo.OrderBean is expected.
     */
    public static class OrderBean extends HotelTicketInfo.OrderBean {
    }
}
