package joey.present.view;

/**
 * 交易策略: NewsView, 由 TradingStrategyTouchListener 以 "btn" 为 "1" 打开.
 */
public class tradingstrategyNewView extends NewsView {
}
