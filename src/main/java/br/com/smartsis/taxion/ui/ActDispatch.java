package br.com.smartsis.taxion.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.adapter.DispatchAdapter;

import java.util.ArrayList;

import model.DispatchItem;

/**
 * The dispatch list screen: shows the items that its starting Intent carries as the extra "items".
 */
public final class ActDispatch extends Activity {

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ListView list = new ListView(this);
		list.setAdapter(new DispatchAdapter(this, (ArrayList<DispatchItem>) getIntent().getSerializableExtra("items")));
		setContentView(list);
	}

}
