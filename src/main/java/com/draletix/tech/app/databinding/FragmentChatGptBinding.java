/*
 * Gives typed access to the views of the fragment_chat_gpt layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds an image view, a text input, a RecyclerView
 * and a button under that root, and either returns an instance holding all four or throws naming
 * the first ID it could not find. Every field is final and set once, so an instance stays tied to
 * the one view tree it was built from.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class FragmentChatGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatGptIv;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final Button send;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private FragmentChatGptBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatGptIv,
      @NonNull EditText inputText, @NonNull RecyclerView msgRecyclerView, @NonNull Button send) {
    this.rootView = rootView;
    this.chatGptIv = chatGptIv;
    this.inputText = inputText;
    this.msgRecyclerView = msgRecyclerView;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned View is the layout's own root rather
    // than the parent. Calling with attachToParent true therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGptBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.chat_gpt_iv;
      ImageView chatGptIv = ViewBindings.findChildViewById(rootView, id);
      if (chatGptIv == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.msg_recycler_view;
      RecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new FragmentChatGptBinding((LinearLayout) rootView, chatGptIv, inputText,
          msgRecyclerView, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
