/*
 * Opens the second guide page by replacing page; this initializer runs after KaiHuView's field
 * initializer, so its value wins.
 */
package joey.present.view;

/**
 * 开户指引的第二页.
 */
public class KaiHuView_SP extends KaiHuView {
	{
		page = "http://3g.broker.example/kaihu2.html";
	}
}
