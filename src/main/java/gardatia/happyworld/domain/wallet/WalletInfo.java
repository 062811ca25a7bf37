/*
 * Plain data holder for wallet data: a total balance kept as a String, plus a list of cards that
 * each carry a status string and a card number string. Getters and setters read and write the
 * fields directly, and both classes override toString so a wallet prints with its cards nested.
 */
package gardatia.happyworld.domain.wallet;

import java.util.List;

public class WalletInfo {

    private String balanceSum;
    private List<CardsBean> cards;

    @Override
    public String toString() {
        return "WalletInfo{" +
                "balanceSum='" + balanceSum + '\'' +
                ", cards=" + cards +
                '}';
    }

    public String getBalanceSum() {
        return balanceSum;
    }

    public void setBalanceSum(String balanceSum) {
        this.balanceSum = balanceSum;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    /**
     * Static nested class, so card objects can be created without an enclosing WalletInfo
     * instance.
     */
    public static class CardsBean {

        private String cardstatus;
        private String cardnumber;

        @Override
        public String toString() {
            return "CardsBean{" +
                    "cardstatus='" + cardstatus + '\'' +
                    ", cardnumber='" + cardnumber + '\'' +
                    '}';
        }

        public String getCardstatus() {
            return cardstatus;
        }

        public void setCardstatus(String cardstatus) {
            this.cardstatus = cardstatus;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }
    }
}
