package ads;

/**
 * A bid response as handed to BidListener.onBidReceived; listeners only pass it on.
 */
public class BaseViewHolder {
}
