/*
 * Shows one comment, passed in as a JSON argument, in a list, and wires the screen's back actions
 * and the shared emoji keyboard to it. onCreateView binds the views, attaches the
 * ReplaysPresenter, builds the adapter around a CommentVotePresenter, decodes and shows the
 * comment, then points EmojiInputHelper at this screen's views. onDestroyView undoes those steps.
 * A progress bar is shown on entry and is hidden either after one second or when refresh is
 * called.
 */
package com.syrovik.app.mvp.player.comments.replays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.comment.vote.CommentVotePresenter;
import app.comment.vote.Refreshable;
import app.emojiinput.EmojiInputHelper;
import app.items2.CommentItem;
import app.list.ItemListAdapter;
import app.navigation.ScreenNavigator;

import replay.ReplaysPresenter;
import replay.ReplaysView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import base.BaseFragment;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class ReplaysFragment extends BaseFragment implements ReplaysView, Refreshable {

    /**
     * Filled by the app component in the constructor, or by ReplaysFragmentInjector.
     */
    @Inject
    ScreenNavigator presenter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.view_keyboard_up)
    View viewKeyboardUp;

    private ReplaysPresenter replaysPresenter = new ReplaysPresenter();
    private ItemListAdapter adapter;
    private CommentVotePresenter listPresenter;

    /**
     * These are the views EmojiInputHelper was bound to before this screen took it over. They are
     * restored in onDestroyView.
     */
    private RecyclerView savedListState;
    private View savedKeyboardState;

    public ReplaysFragment() {
        // Injection runs in the constructor, so the injected fields are set before any lifecycle
        // callback.
        App.getAppComponent().inject(ReplaysFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_replays, container, false);
        // Views must be bound before the steps below, because each of them touches bound fields.
        // setupRecycler must run before showTopComment, because showTopComment fills its adapter.
        ButterKnife.bind(ReplaysFragment.this, view);
        replaysPresenter.attachView(ReplaysFragment.this);
        setupRecycler();
        showTopComment();
        initKeyboardLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        replaysPresenter.detachView();
        // The vote presenter created in setupRecycler is released along with the view.
        // releaseKeyboardLayout then hands EmojiInputHelper back to the views saved on creation.
        listPresenter.detach();
        releaseKeyboardLayout();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        GlobalActivity.getInstance().onBackPressed();
    }

    @OnClick(R.id.layout_title)
    void onTitle() {
        // Tapping the title behaves exactly like tapping the back icon.
        onBack();
    }

    private void setupRecycler() {
        // The vote presenter gets this fragment as its Refreshable, so its refresh calls land in
        // refresh below and hide the progress bar.
        listPresenter = new CommentVotePresenter(null, ReplaysFragment.this);
        adapter = new ItemListAdapter(listPresenter);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(App.getInstance()));
    }

    private void showTopComment() {
        progressBar.setVisibility(View.VISIBLE);
        // The spinner is hidden after 1000 ms even when no comment is shown, because the early
        // return below comes after this post.
        progressBar.postDelayed(() -> hideProgressSafely(), 1000L);
        final CommentItem commentItem = readTopCommentArgument();
        // A missing argument, a parse failure or an item without a comment leaves the list empty.
        if (commentItem == null || commentItem.getComment() == null) {
            return;
        }
        final ArrayList comments = new ArrayList<>();
        comments.add(commentItem);
        adapter.updateItems(comments);
        // Expansion is deferred by the slide_in_out_animation_delay integer resource rather than
        // applied at once.
        recycler.postDelayed(() -> markTopCommentVisible(commentItem),
                App.getIntegerById(R.integer.slide_in_out_animation_delay));
    }

    @Nullable
    private CommentItem readTopCommentArgument() {
        final boolean hasTopComment =
                getArguments() != null && getArguments().containsKey("ReplaysFragment_top_comment");
        if (!hasTopComment) {
            return null;
        }
        // The argument is a JSON string that Gson turns back into a CommentItem. Any exception
        // during parsing yields null instead of propagating.
        Gson jsonDecoder = new Gson();
        TypeToken<CommentItem> typeHolder = new TypeToken<CommentItem>() {
        };
        Type type = typeHolder.getType();
        try {
            return (CommentItem) jsonDecoder.fromJson(getArguments().getString("ReplaysFragment_top_comment"), type);
        } catch (Exception e) {
            return null;
        }
    }

    private void markTopCommentVisible(@NonNull CommentItem commentItem) {
        commentItem.getComment().setExpanded(true);
        commentItem.setExpanded(true);
        // Index 0 is the only item the adapter was given, so only that row is redrawn.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void refresh() {
        progressBar.setVisibility(View.GONE);
    }

    private void hideProgressSafely() {
        // This runs from a delayed post, so it checks that the field is still set before using it.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void initKeyboardLayout() {
        // The previous bindings are read before bindViews replaces them, so they can be restored
        // later.
        savedListState = EmojiInputHelper.getInstance().getSuggestionList();
        savedKeyboardState = EmojiInputHelper.getInstance().getSuggestionPanel();
        EmojiInputHelper.getInstance().bindViews(recycler, viewKeyboardUp);
    }

    private void releaseKeyboardLayout() {
        EmojiInputHelper.getInstance().bindViews(savedListState, savedKeyboardState);
    }
}
