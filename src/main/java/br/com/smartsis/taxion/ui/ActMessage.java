package br.com.smartsis.taxion.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.adapter.MessageAdapter;

import java.util.ArrayList;

import model.ChatMessage;

/**
 * The chat screen: shows the messages of the extra "messages", with the avatar bytes of the extra
 * "photo" (absent, the adapter's default image).
 */
public final class ActMessage extends Activity {

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ListView list = new ListView(this);
		list.setAdapter(new MessageAdapter(this, (ArrayList<ChatMessage>) getIntent().getSerializableExtra("messages"), getIntent().getByteArrayExtra("photo")));
		setContentView(list);
	}

}
