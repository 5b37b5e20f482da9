package app.ui;

/**
 * 訂單明細: the order detail web page whose address comes in the "com.torlanix.extra.url" argument.
 */
public class TradesOrderDetailFragment extends BaseWebFragment {
}
