package zenletra;

import java.util.HashMap;
import java.util.Map;

/**
 * The event ids of each AI-clear card, by card label ("video", ...), and the item count last shown
 * on each card.
 */
public final class CardStatsManager {
    private static final CardStatsManager instance = new CardStatsManager();
    public boolean reported;
    public final Map<String, CardIds> cards = new HashMap<>();

    public static CardStatsManager getInstance() {
        return instance;
    }

    /** The card of a label; an unknown label gets an empty card, so callers never see null. */
    public CardIds getCard(String label) {
        CardIds card = cards.get(label);
        if (card == null) {
            card = new CardIds();
            cards.put(label, card);
        }
        return card;
    }

    public static final class CardIds {
        public int showId;
        public int countId;
        public int deleteId;
        public int selectId;
        public int count;

        public void setCount(int count) {
            this.count = count;
        }
    }
}
