/*
 * Shows the notification list bound to NotificationViewModel, handing the layout the fragment
 * manager through data binding. The view model closes the screen by emitting action 103 on its
 * trigger-event LiveData.
 */
package in.solsavia.android.ui.modules.notification;

import utils.CollectionUtils;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import in.solsavia.android.databinding.ActivityNotificationBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import notificationmodel.NotificationViewModel;

public class NotificationActivity extends BaseActivity<ActivityNotificationBinding, NotificationViewModel> {
    private ActivityNotificationBinding binding;

    /**
     * Checks for trigger events.
     *
     * @param actionId the action id
     */
    private void onTriggerEvent(Integer actionId) {
        // Only action 103 finishes the activity; every other value falls through with no effect.
        int action = CollectionUtils.toInt(actionId);
        switch (action) {
            case 103:
                finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        binding.setViewModel(viewModel);
        binding.setFragmentManager(getSupportFragmentManager());
        viewModel.getTriggerEventToView().observe(this, this::onTriggerEvent);
    }

    @Override
    protected Class<NotificationViewModel> getViewModelClass() {
        return NotificationViewModel.class;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the superclass runs, so getIntent() still returns the intent that first started
        // this activity.
        super.onNewIntent(intent);
    }
}
