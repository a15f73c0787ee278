/*
 * Binds the views of one player row to the fields of a PlayerViewHolder and connects two click
 * areas to the holder's handlers. The constructor finds every view by resource id in the inflated
 * row, so the row must already be inflated, and the @UiThread annotation marks it for the UI
 * thread. If a required view is missing or has the wrong type, binding stops with an exception
 * that names the field or method it was meant for. unbind is the counterpart to the constructor:
 * it drops the holder reference and detaches both click listeners, and calling it a second time
 * does nothing more.
 */
package com.syrovik.app.mvp.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonProgress;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class PlayerViewHolder_ViewBinding implements Unbinder {
	/**
	 * Kept so that unbind can clear it. The click listeners do not read this field; they capture
	 * the constructor parameter.
	 */
	private PlayerViewHolder holder;

	/**
	 * The two click targets are kept in fields, unlike the holder's views, because unbind needs
	 * them to remove their listeners.
	 */
	private View layoutExpand;
	private View layoutMain;

	/**
	 * All view fields are assigned before either listener is attached, so any field that
	 * onExpandIcon or onLayoutMain reads is already set when a click arrives.
	 */
	@UiThread
	public PlayerViewHolder_ViewBinding(final PlayerViewHolder holder, View view) {
		this.holder = holder;

		// The third argument is used only in the error message. If text_name is absent,
		// ButterKnife throws IllegalStateException naming field 'textName'. If the view exists but
		// is not a TextView, the cast fails and reports that field too.
		holder.textName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'textName'", TextView.class);
		holder.textPosition = Utils.findRequiredViewAsType(view, R.id.text_positions, "field 'textPosition'", TextView.class);
		holder.imagePlayer = Utils.findRequiredViewAsType(view, R.id.image_player, "field 'imagePlayer'", ImageView.class);
		holder.imageClub = Utils.findRequiredViewAsType(view, R.id.image_club, "field 'imageClub'", ImageView.class);
		holder.imageNation = Utils.findRequiredViewAsType(view, R.id.image_nation, "field 'imageNation'", ImageView.class);
		holder.textOvr = Utils.findRequiredViewAsType(view, R.id.text_ovr, "field 'textOvr'", TextView.class);
		holder.textPot = Utils.findRequiredViewAsType(view, R.id.text_pot, "field 'textPot'", TextView.class);
		holder.textGro = Utils.findRequiredViewAsType(view, R.id.text_gro, "field 'textGro'", TextView.class);
		holder.textAge = Utils.findRequiredViewAsType(view, R.id.text_age, "field 'textAge'", TextView.class);
		holder.textSm = Utils.findRequiredViewAsType(view, R.id.text_sm, "field 'textSm'", TextView.class);
		holder.textWf = Utils.findRequiredViewAsType(view, R.id.text_wf, "field 'textWf'", TextView.class);
		holder.textGender = Utils.findRequiredViewAsType(view, R.id.text_gender, "field 'textGender'", TextView.class);
		holder.textYears = Utils.findRequiredViewAsType(view, R.id.text_years, "field 'textYears'", TextView.class);
		holder.textValue = Utils.findRequiredViewAsType(view, R.id.text_value, "field 'textValue'", TextView.class);
		holder.textValueTitle = Utils.findRequiredViewAsType(view, R.id.text_value_title, "field 'textValueTitle'", TextView.class);
		holder.textFoot = Utils.findRequiredViewAsType(view, R.id.text_foot, "field 'textFoot'", TextView.class);
		holder.textPlayer = Utils.findRequiredViewAsType(view, R.id.text_player, "field 'textPlayer'", TextView.class);
		holder.textLikes = Utils.findRequiredViewAsType(view, R.id.text_likes, "field 'textLikes'", TextView.class);
		holder.textIgs = Utils.findRequiredViewAsType(view, R.id.text_igs, "field 'textIgs'", TextView.class);
		// The panel is typed as ViewGroup, so the layout may use any container class for it
		// without changing this binding.
		holder.layoutExpandablePanel = Utils.findRequiredViewAsType(view, R.id.layout_expandable_panel, "field 'layoutExpandablePanel'", ViewGroup.class);
		// imageExpand is bound only as a field. Clicks are handled on layout_expand, so the icon
		// itself has no listener here.
		holder.imageExpand = Utils.findRequiredViewAsType(view, R.id.image_expand, "field 'imageExpand'", ImageView.class);
		holder.textPace = Utils.findRequiredViewAsType(view, R.id.text_pace, "field 'textPace'", TextView.class);
		holder.textShooting = Utils.findRequiredViewAsType(view, R.id.text_shooting, "field 'textShooting'", TextView.class);
		holder.textPassing = Utils.findRequiredViewAsType(view, R.id.text_passing, "field 'textPassing'", TextView.class);
		holder.textDribbling = Utils.findRequiredViewAsType(view, R.id.text_dribbling, "field 'textDribbling'", TextView.class);
		holder.textDefending = Utils.findRequiredViewAsType(view, R.id.text_defending, "field 'textDefending'", TextView.class);
		holder.textPhysical = Utils.findRequiredViewAsType(view, R.id.text_physical, "field 'textPhysical'", TextView.class);

		// Each stat bar must be a CommonProgress or a subclass of it. A plain progress widget at
		// one of these ids would fail the type check when the row is bound.
		holder.progressSprintSpeed = Utils.findRequiredViewAsType(view, R.id.progress_sprint_spreed, "field 'progressSprintSpeed'", CommonProgress.class);
		holder.progressAcceleration = Utils.findRequiredViewAsType(view, R.id.progress_acceleration, "field 'progressAcceleration'", CommonProgress.class);

		holder.progressFinishing = Utils.findRequiredViewAsType(view, R.id.progress_finishing, "field 'progressFinishing'", CommonProgress.class);
		holder.progressAttPosition = Utils.findRequiredViewAsType(view, R.id.progress_att_position, "field 'progressAttPosition'", CommonProgress.class);
		holder.progressShotPower = Utils.findRequiredViewAsType(view, R.id.progress_shot_power, "field 'progressShotPower'", CommonProgress.class);
		holder.progressLongShots = Utils.findRequiredViewAsType(view, R.id.progress_long_shots, "field 'progressLongShots'", CommonProgress.class);
		holder.progressPenalties = Utils.findRequiredViewAsType(view, R.id.progress_penalties, "field 'progressPenalties'", CommonProgress.class);
		holder.progressVolleys = Utils.findRequiredViewAsType(view, R.id.progress_volleys, "field 'progressVolleys'", CommonProgress.class);

		holder.progressVision = Utils.findRequiredViewAsType(view, R.id.progress_vision, "field 'progressVision'", CommonProgress.class);
		holder.progressCrossing = Utils.findRequiredViewAsType(view, R.id.progress_crossing, "field 'progressCrossing'", CommonProgress.class);
		holder.progressFkAcc = Utils.findRequiredViewAsType(view, R.id.progress_fk_acc, "field 'progressFkAcc'", CommonProgress.class);
		holder.progressLongPass = Utils.findRequiredViewAsType(view, R.id.progress_long_pass, "field 'progressLongPass'", CommonProgress.class);
		holder.progressShortPass = Utils.findRequiredViewAsType(view, R.id.progress_short_pass, "field 'progressShortPass'", CommonProgress.class);
		holder.progressCurve = Utils.findRequiredViewAsType(view, R.id.progress_curve, "field 'progressCurve'", CommonProgress.class);

		holder.progressAgility = Utils.findRequiredViewAsType(view, R.id.progress_agility, "field 'progressAgility'", CommonProgress.class);
		holder.progressBalance = Utils.findRequiredViewAsType(view, R.id.progress_balance, "field 'progressBalance'", CommonProgress.class);
		holder.progressReactions = Utils.findRequiredViewAsType(view, R.id.progress_reactions, "field 'progressReactions'", CommonProgress.class);
		holder.progressComposure = Utils.findRequiredViewAsType(view, R.id.progress_composure, "field 'progressComposure'", CommonProgress.class);

		holder.progressBallControl = Utils.findRequiredViewAsType(view, R.id.progress_ball_control, "field 'progressBallControl'", CommonProgress.class);
		holder.progressDribbling = Utils.findRequiredViewAsType(view, R.id.progress_dribbling, "field 'progressDribbling'", CommonProgress.class);

		holder.progressInterceptions = Utils.findRequiredViewAsType(view, R.id.progress_interceptions, "field 'progressInterceptions'", CommonProgress.class);
		holder.progressHeadingAcc = Utils.findRequiredViewAsType(view, R.id.progress_heading_acc, "field 'progressHeadingAcc'", CommonProgress.class);
		holder.progressDefAware = Utils.findRequiredViewAsType(view, R.id.progress_def_aware, "field 'progressDefAware'", CommonProgress.class);
		holder.progressStandTackle = Utils.findRequiredViewAsType(view, R.id.progress_stand_tackle, "field 'progressStandTackle'", CommonProgress.class);
		holder.progressSlideTackle = Utils.findRequiredViewAsType(view, R.id.progress_slide_tackle, "field 'progressSlideTackle'", CommonProgress.class);

		holder.progressJumping = Utils.findRequiredViewAsType(view, R.id.progress_jumping, "field 'progressJumping'", CommonProgress.class);
		holder.progressStamina = Utils.findRequiredViewAsType(view, R.id.progress_stamina, "field 'progressStamina'", CommonProgress.class);
		holder.progressStrength = Utils.findRequiredViewAsType(view, R.id.progress_strength, "field 'progressStrength'", CommonProgress.class);
		holder.progressAgression = Utils.findRequiredViewAsType(view, R.id.progress_aggression, "field 'progressAgression'", CommonProgress.class);

		// Both containers are typed as ViewGroup, so the holder can change their children or
		// visibility without knowing their concrete layout class.
		holder.layoutStatsColumns = Utils.findRequiredViewAsType(view, R.id.layout_stat_columns, "field 'layoutStatsColumns'", ViewGroup.class);
		holder.layoutLoan = Utils.findRequiredViewAsType(view, R.id.layout_loan, "field 'layoutLoan'", ViewGroup.class);

		// A missing view from here on also aborts binding. By then the earlier fields are already
		// set, and the listeners below are never attached.
		holder.imageFoot = Utils.findRequiredViewAsType(view, R.id.image_foot, "field 'imageFoot'", ImageView.class);
		holder.textPaceTitle = Utils.findRequiredViewAsType(view, R.id.text_pace_title, "field 'textPaceTitle'", TextView.class);
		holder.textShootingTitle = Utils.findRequiredViewAsType(view, R.id.text_shooting_title, "field 'textShootingTitle'", TextView.class);
		holder.textPassingTitle = Utils.findRequiredViewAsType(view, R.id.text_passing_title, "field 'textPassingTitle'", TextView.class);
		holder.textDribblingTitle = Utils.findRequiredViewAsType(view, R.id.text_dribbling_title, "field 'textDribblingTitle'", TextView.class);
		holder.textDefendingTitle = Utils.findRequiredViewAsType(view, R.id.text_defending_title, "field 'textDefendingTitle'", TextView.class);
		holder.textPhysicalTitle = Utils.findRequiredViewAsType(view, R.id.text_physical_title, "field 'textPhysicalTitle'", TextView.class);
		holder.textClause = Utils.findRequiredViewAsType(view, R.id.text_clause, "field 'textClause'", TextView.class);
		// The four play-style icons are looked up one by one. Changing how many the layout holds
		// means changing both these lines and the holder fields.
		holder.imagePlayStyle1 = Utils.findRequiredViewAsType(view, R.id.image_play_style_1, "field 'imagePlayStyle1'", ImageView.class);
		holder.imagePlayStyle2 = Utils.findRequiredViewAsType(view, R.id.image_play_style_2, "field 'imagePlayStyle2'", ImageView.class);
		holder.imagePlayStyle3 = Utils.findRequiredViewAsType(view, R.id.image_play_style_3, "field 'imagePlayStyle3'", ImageView.class);
		holder.imagePlayStyle4 = Utils.findRequiredViewAsType(view, R.id.image_play_style_4, "field 'imagePlayStyle4'", ImageView.class);

		// This is findRequiredView without a type, because the code only needs to attach a
		// listener. The description names the handler method, so a missing layout_expand is
		// reported as method 'onExpandIcon'.
		layoutExpand = Utils.findRequiredView(view, R.id.layout_expand, "method 'onExpandIcon'");
		// The click is passed through DebounceClickListener, whose onDebouncedClick is overridden
		// here. The raw onClick is not overridden.
		layoutExpand.setOnClickListener(new DebounceClickListener() {
			@Override
			public void onDebouncedClick(View clicked) {
				// This uses the captured final parameter, not the holder field. It therefore keeps
				// working after unbind nulls the field, which is why unbind must remove the
				// listener itself.
				holder.onExpandIcon();
			}
		});

		// layout_main uses the same pattern. A click anywhere on this container that is not
		// consumed by a child goes to onLayoutMain.
		layoutMain = Utils.findRequiredView(view, R.id.layout_main, "method 'onLayoutMain'");
		layoutMain.setOnClickListener(new DebounceClickListener() {
			@Override
			public void onDebouncedClick(View clicked) {
				// Like the expand handler, this calls through the captured holder, so the call
				// only stops once unbind clears the listener.
				holder.onLayoutMain();
			}
		});

	}

	/**
	 * Releases only what this object holds: the holder reference and the two listener
	 * registrations. The holder's own view fields keep their values.
	 */
	@Override
	public void unbind() {
		// Clearing this first has no effect on pending clicks, because the listeners reference the
		// holder through their captured variable.
		holder = null;
		// The null check makes a repeated unbind safe. On the first call the listener is removed
		// and the field set to null, so a second call skips this block.
		if (layoutExpand != null) {
			// Passing null detaches the anonymous listener, so a click on a view that is reused or
			// still on screen can no longer reach the old holder.
			layoutExpand.setOnClickListener(null);
			layoutExpand = null;
		}
		// This is the same guarded release for the main layout, handled on its own so that each
		// view is cleaned up even if the other was already cleared.
		if (layoutMain != null) {
			layoutMain.setOnClickListener(null);
			layoutMain = null;
		}
	}
}
