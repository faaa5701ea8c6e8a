/*
 * Builds a market list from three string-array resources, all chosen by the same gold-or-global
 * test, so they come in the same row order. Only the names are shown: each becomes a single-key
 * map in itemList for SelectItemAdapter. The codes and exchanges stay on the activity next to
 * itemList, where the row click listener built with this activity can reach them. The close button
 * is wired to its own listener.
 */
package joey.present.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.fx678.gdzhitian.finace.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 市场列表: "started" 为 "gold" 时是黄金市场, "global" 时是国际市场.
 */
public class SelectView extends Activity {
	/** 每行 {"text": 名称}. */
	final List itemList = new ArrayList();
	/**
	 * Read in the same order as nameList and exchangeList, so one index gives one market's code,
	 * name and exchange together.
	 */
	List codeList;
	List nameList;
	List exchangeList;
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView; the platform rejects feature requests once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		// Calling equals on the literal means a missing extra (null) counts as not gold and picks
		// the global arrays.
		boolean gold = "gold".equals(getIntent().getStringExtra("started"));
		Resources res = getResources();
		codeList = Arrays.asList(res.getStringArray(gold ? R.array.gold_codes : R.array.global_codes));
		nameList = Arrays.asList(res.getStringArray(gold ? R.array.gold_names : R.array.global_names));
		exchangeList = Arrays.asList(res.getStringArray(gold ? R.array.gold_exchanges : R.array.global_exchanges));
		for (Object name : nameList) {
			Map item = new HashMap();
			item.put("text", name);
			itemList.add(item);
		}
		inflater = getLayoutInflater();
		((TextView) findViewById(R.id.title)).setText(gold ? "黄金市场" : "国际市场");
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new SelectItemAdapter(this));
		listView.setOnItemClickListener(new SelectItemClickListener(this));
		findViewById(R.id.close).setOnClickListener(new SelectViewCloseListener(this));
	}
}
