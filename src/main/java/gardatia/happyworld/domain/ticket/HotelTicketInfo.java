/*
 * Holds a list of orders, each an OrderBean with id, picture, name, description, price and detail
 * strings. PerformanceTicketInfo extends OrderBean, so any change to its fields or accessors also
 * changes performance orders.
 */
package gardatia.happyworld.domain.ticket;

import java.util.List;

public class HotelTicketInfo {
    /**
     * Stays null when the reply lacks it, so check it before iterating.
     */
    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "HotelTicketInfo{" +
                "order=" + order +
                '}';
    }

    /**
     * Must stay public, static and non-final, because PerformanceTicketInfo.OrderBean extends it.
     */
    public static class OrderBean {
        private String orderid;
        private String orderpic;
        private String ordername;
        private String orderdes;
        /**
         * Kept as text exactly as received; nothing here parses or checks it.
         */
        private String price;
        private String detail;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrderpic() {
            return orderpic;
        }

        public void setOrderpic(String orderpic) {
            this.orderpic = orderpic;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public String getOrderdes() {
            return orderdes;
        }

        public void setOrderdes(String orderdes) {
            this.orderdes = orderdes;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * A plain string passed through unchanged; nothing here reads or formats it.
         */
        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        @Override
        public String toString() {
            // The class name is written literally, so a PerformanceTicketInfo.OrderBean also
            // prints as OrderBean.
            return "OrderBean{" +
                    "orderid='" + orderid + '\'' +
                    ", orderpic='" + orderpic + '\'' +
                    ", ordername='" + ordername + '\'' +
                    ", orderdes='" + orderdes + '\'' +
                    ", price='" + price + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }
}
