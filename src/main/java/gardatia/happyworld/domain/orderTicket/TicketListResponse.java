/*
 * Holds the tickets offered for one day as a list of TicketBean. Each ticket's id, name, price,
 * picture, description, start and end times and detail are strings as received. ticketnumber is
 * the only int field, and it changes on the client rather than coming from the list.
 */
package gardatia.happyworld.domain.orderTicket;

import java.util.List;

/**
 * Ticket list of one day (not wrapped in a Feed). ticketnumber is the count the user picks.
 */
public class TicketListResponse {
    /**
     * Stays null when the reply has no list, so check it before iterating.
     */
    private List<TicketBean> ticket;

    public List<TicketBean> getTicket() {
        return ticket;
    }

    public void setTicket(List<TicketBean> ticket) {
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        return "TicketListResponse{" +
                "ticket=" + ticket +
                '}';
    }

    /**
     * Each field has a plain getter and setter with no checks. Any conversion, such as price to a
     * number, is up to the code that reads it.
     */
    public static class TicketBean {
        private String ticketid;
        private String ticketname;
        /**
         * Price is text, so a total must parse it first: for example "35" with a ticketnumber of 2
         * gives 70.
         */
        private String ticketprice;
        private String ticketpic;
        private String ticketdes;
        private String starttime;
        private String endtime;
        private String detail;
        /**
         * Starts at 0, the int default, so a ticket the user has not touched counts as none
         * picked.
         */
        private int ticketnumber;

        public String getTicketid() {
            return ticketid;
        }

        public void setTicketid(String ticketid) {
            this.ticketid = ticketid;
        }

        public String getTicketname() {
            return ticketname;
        }

        public void setTicketname(String ticketname) {
            this.ticketname = ticketname;
        }

        public String getTicketprice() {
            return ticketprice;
        }

        public void setTicketprice(String ticketprice) {
            this.ticketprice = ticketprice;
        }

        public String getTicketpic() {
            return ticketpic;
        }

        public void setTicketpic(String ticketpic) {
            this.ticketpic = ticketpic;
        }

        public String getTicketdes() {
            return ticketdes;
        }

        public void setTicketdes(String ticketdes) {
            this.ticketdes = ticketdes;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getTicketnumber() {
            return ticketnumber;
        }

        /**
         * No bound is checked, so a negative or very large count is stored as given.
         */
        public void setTicketnumber(int ticketnumber) {
            this.ticketnumber = ticketnumber;
        }

        @Override
        public String toString() {
            // Includes ticketnumber, so a logged ticket shows its picked count.
            return "TicketBean{" +
                    "ticketid='" + ticketid + '\'' +
                    ", ticketname='" + ticketname + '\'' +
                    ", ticketprice='" + ticketprice + '\'' +
                    ", ticketpic='" + ticketpic + '\'' +
                    ", ticketdes='" + ticketdes + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", endtime='" + endtime + '\'' +
                    ", detail='" + detail + '\'' +
                    ", ticketnumber=" + ticketnumber +
                    '}';
        }
    }
}
