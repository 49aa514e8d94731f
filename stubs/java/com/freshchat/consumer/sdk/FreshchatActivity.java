// Stand-in for the Freshchat SDK (not served by the package registry): its FAQ and conversation screens, as one plain screen.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows what the app asked for. FAQs: the tags (and title) they are filtered by; there is no
 * support service behind this stand-in, so no articles. A conversation: the identified user
 * (Freshchat's user at the time the screen opens) and the topic's tags, with what that user has
 * typed into it, kept in memory for the life of the process, and a field to type more.
 */
public class FreshchatActivity extends Activity {
    static final String EXTRA_FAQ_TAGS = "freshchat.faq_tags";
    static final String EXTRA_CONVERSATION_TAGS = "freshchat.conversation_tags";
    static final String EXTRA_TITLE = "freshchat.title";

    /** What each user typed, by user (external id) and topic (tags). */
    private static final Map<String, List<String>> conversations = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(16);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(pad, pad, pad, pad);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ArrayList<String> faqTags = getIntent().getStringArrayListExtra(EXTRA_FAQ_TAGS);
        if (faqTags != null) {
            page.addView(text(title == null || title.isEmpty() ? "FAQ" : title, 22));
            page.addView(text("Tags: " + String.join(", ", faqTags), 16));
            page.addView(text("No articles: there is no support service here.", 14));
        } else {
            ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_CONVERSATION_TAGS);
            FreshchatUser user = Freshchat.getInstance(this).getUser();
            page.addView(text(title == null || title.isEmpty() ? "Support" : title, 22));
            page.addView(text("Conversation of " + name(user), 16));
            if (tags != null && !tags.isEmpty()) page.addView(text("Tags: " + String.join(", ", tags), 14));
            List<String> typed = conversation(user, tags);
            LinearLayout messages = new LinearLayout(this);
            messages.setOrientation(LinearLayout.VERTICAL);
            for (String message : typed) messages.addView(text(message, 16));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(messages);
            page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            EditText field = new EditText(this);
            field.setHint("Type a message");
            Button send = new Button(this);
            send.setText("Send");
            send.setOnClickListener(v -> {
                String message = field.getText().toString().trim();
                if (message.isEmpty()) return;
                typed.add(message);
                messages.addView(text(message, 16));
                field.setText("");
            });
            LinearLayout bar = new LinearLayout(this);
            bar.addView(field, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(send);
            page.addView(bar);
        }
        setContentView(page);
    }

    private static synchronized List<String> conversation(FreshchatUser user, List<String> tags) {
        String key = (user.getExternalId() == null ? "" : user.getExternalId()) + "|" + (tags == null ? "" : String.join(",", tags));
        return conversations.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static String name(FreshchatUser user) {
        String name = ((user.getFirstName() == null ? "" : user.getFirstName()) + " "
                + (user.getLastName() == null ? "" : user.getLastName())).trim();
        if (user.getExternalId() == null) return name.isEmpty() ? "a guest" : name;
        return (name.isEmpty() ? "user" : name) + " (id " + user.getExternalId() + ")";
    }

    private TextView text(String text, int sp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
