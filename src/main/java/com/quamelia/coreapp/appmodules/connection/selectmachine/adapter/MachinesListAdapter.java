/*
 * Shows discovered consoles in a RecyclerView, kept in a SortedList ordered from strongest to
 * weakest signal and matched by unique ID. Callers fill it with addAll, then pass single console
 * notifications to updateList, which adds, updates or removes a row and tells the presenter when
 * the list empties. Clicks on non-busy rows count only while mItemClicked is false; the first one
 * marks that row as connecting and calls the item listener. restoreSelectedItem records an ID that
 * onBindViewHolder selects again the next time that row is bound.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;

import java.util.List;

/**
 * Adapter that binds field from console data on view holder
 */
public class MachinesListAdapter extends RecyclerView.Adapter<MachinesListAdapter.MachineRowViewHolder> {
    /**
     * Signal threshold for makeUpdate: with a stored strength of 40, a new 56 is stored (56 > 55),
     * but 55 or 25 is ignored.
     */
    private static final int RANGE_VALUE = 15;
    /**
     * Each adapter instance owns its list, and its callbacks notify only this adapter.
     */
    private SortedList<ConsoleData> mConsoleDataSortedList;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * True once a row has been chosen: further clicks are ignored, and bind leaves the row's
     * connecting look in place. Only setItemClicked or a restore changes it.
     */
    private boolean mItemClicked;
    /**
     * Set by restoreSelectedItem and cleared in onBindViewHolder once the row with
     * mRestoreUniqueId has been bound.
     */
    private boolean mIsRestoreSelectedItem;
    private String mRestoreUniqueId;
    /**
     * Told through listEmpty when updateList removes the last console.
     */
    private final SelectMachineContract.Presenter mSelectMachinePresenter;

    /**
     * Adapter that manage the recycler view items's lifecycle.
     * Each item in recycle view is a Console.
     * In this class a view holder is inflated, field is bind and the click listener is add.
     *
     * @param context                      to set as parameter to load the resources.
     * @param itemClickListener            to catch if the element from list has been selected.
     * @param activityPresenterInteraction to give the list status has changed.
     */
    public MachinesListAdapter(Context context, OnItemClickListener itemClickListener, SelectMachineContract.Presenter activityPresenterInteraction) {
        mContext = context;
        this.onItemClickListener = itemClickListener;
        mItemClicked = false;
        mSelectMachinePresenter = activityPresenterInteraction;
        initConsolesSortedList();
    }

    /**
     * Setting false accepts clicks again, and on the next bind each row loses the selected look.
     */
    public void setItemClicked(boolean itemClicked) {
        mItemClicked = itemClicked;
    }

    /**
     * Inflate the view holder.
     *
     * @param parent   to set as attach to root in the view group.
     * @param viewType not used in this case we used the only layout.
     * @return a view holder that contain the layout which will be used in the recycler view items.
     */
    @Override
    public MachineRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_console, parent, false);
        return new MachineRowViewHolder(row);
    }

    /**
     * Bind the data from the List<> to the view holder.
     * Set a listener for each view holder.
     *
     * @param holder   to contain the layout.
     * @param position to add the listener.
     */
    @Override
    public void onBindViewHolder(MachineRowViewHolder holder, int position) {
        // The listener is set on every bind because holders are recycled; a holder that last
        // showed a free console may now show a busy one.
        holderViewAddClickListener(holder, mConsoleDataSortedList.get(position));
        // Only the row at position 0 shows the top divider, so the list gets a single top border.
        checkTopDividerStatement(position, holder.mDividerTop);
        holder
                .bind(mConsoleDataSortedList.get(position), mItemClicked);
        // Restore runs at most once: the flags are cleared before the listener is called. The
        // holder was bound just above with the old flag, so setSelectedItemStatus then applies the
        // connecting look on top.
        if (mIsRestoreSelectedItem && mConsoleDataSortedList.get(position).getUniqueID().equals(mRestoreUniqueId)){
            mItemClicked = true;
            mIsRestoreSelectedItem = false;
            mRestoreUniqueId = "";
            setSelectedItemStatus(holder);
            onItemClickListener.itemClickListener(mConsoleDataSortedList.get(position));
        }
    }

    /**
     * The captured holder and consoleData belong to this bind, so a recycled holder gets a fresh
     * listener for its new console.
     */
    private void holderViewAddClickListener(MachineRowViewHolder holder, final ConsoleData consoleData) {
        if (!consoleData.isIsBusy()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This flag is shared by all rows, so only the first click on any free row
                    // starts a connection until the flag is reset.
                    if (!mItemClicked) {
                        mItemClicked = true;
                        setSelectedItemStatus(holder);
                        onItemClickListener.itemClickListener(consoleData);
                    }
                }
            });
        } else {
            //disable listener while the console is in use
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Highlights the row, shows the connecting text, and swaps the signal icon for the progress
     * bar; checkIfItemClicked reverses the last two when nothing is selected.
     */
    private void setSelectedItemStatus(MachineRowViewHolder holder) {
        int mainColor = ContextCompat.getColor(mContext, R.color.select_machine_activity_selected_row_color);
        holder.itemView.setBackgroundColor(mainColor);
        holder.mTxtViewConsoleStatus.setText(R.string.select_machine_activity_connecting);
        holder.mSignal.setVisibility(View.GONE);
        holder.mProgressBar.setVisibility(View.VISIBLE);
    }

    private void checkTopDividerStatement(int position, View top) {
        if (position == 0) {
            setVisibleTopDivider(top);
        } else {
            setGoneTopDivider(top);
        }
    }

    private void setVisibleTopDivider(View top) {
        top.setVisibility(View.VISIBLE);
    }

    private void setGoneTopDivider(View top) {
        top.setVisibility(View.GONE);
    }

    /**
     * Get the current list size.
     *
     * @return the list size;
     */
    @Override
    public int getItemCount() {
        return mConsoleDataSortedList.size();
    }

    /**
     * initialize the list and and the listener for list update.
     */
    private void initConsolesSortedList() {
        // Sorted by descending signal, so strengths 30, 80, 60 are shown as 80, 60, 30. Equal
        // strengths compare as 0, and SortedList then uses areItemsTheSame to decide whether a new
        // item replaces an existing one.
        mConsoleDataSortedList = new SortedList<>(ConsoleData.class, new SortedList.Callback<ConsoleData>() {
            @Override
            public int compare(ConsoleData o1, ConsoleData o2) {
                if (o1.getSignalStrength() > o2.getSignalStrength()) {
                    return -1;
                } else if (o1.getSignalStrength() == o2.getSignalStrength()) {
                    return 0;
                } else {
                    return 1;
                }
            }

            // Each SortedList change is passed to the matching RecyclerView notify call, so rows
            // animate into place.
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }

            // Only signal strength counts as content here, so SortedList reports a row as changed
            // when the strength differs.
            @Override
            public boolean areContentsTheSame(ConsoleData oldItem, ConsoleData newItem) {
                return oldItem.getSignalStrength() == newItem.getSignalStrength();
            }

            @Override
            public boolean areItemsTheSame(ConsoleData item1, ConsoleData item2) {
                // Items are the same console when their unique IDs match, whatever their other
                // fields hold.
                return item1.getUniqueID().equals(item2.getUniqueID());
            }
        });
    }

    /**
     * Add copies of the given elements to the list.
     *
     * @param consoles elements that will be added to the list.
     */
    public void addAll(List<ConsoleData> consoles) {
        // Batching merges the notifications from all adds into one set sent at endBatchedUpdates.
        mConsoleDataSortedList.beginBatchedUpdates();
        ConsoleData consoleData;
        for (ConsoleData command : consoles) {
            // The list holds its own ConsoleData objects, so makeUpdate's in-place setters do not
            // change the caller's instances.
            consoleData = new ConsoleData();
            consoleData.setSignalStrength(command.getSignalStrength());
            consoleData.setIsBusy(command.isIsBusy());
            consoleData.setUniqueID(command.getUniqueID());
            consoleData.setUserNumber(command.getUserNumber());
            consoleData.setName(command.getName());
            consoleData.setConsoleBluetoothDevice(command.getConsoleBluetoothDevice());
            consoleData.setDeviceType(command.getDeviceType());
            consoleData.setConsoleStatus(command.getConsoleStatus());
            mConsoleDataSortedList.add(consoleData);
        }
        mConsoleDataSortedList.endBatchedUpdates();
    }

    /**
     * Parse and give a solution for the incoming notification that contain a control for the list.
     *
     * @param consoleDataFromNotification the console data that has changed.
     */
    public void updateList(ConsoleData consoleDataFromNotification) {
        // Enabled and present means update; enabled and absent means add; disabled and present
        // means remove; disabled and absent changes nothing. Every path ends with
        // notifyDataSetChanged, which rebinds all rows.
        if (consoleDataFromNotification.isEnabled() && isItemInList(consoleDataFromNotification)) {
            makeUpdate(consoleDataFromNotification);
        } else if (consoleDataFromNotification.isEnabled() && !isItemInList(consoleDataFromNotification)) {
            addConsoleToList(consoleDataFromNotification);
        } else if (!consoleDataFromNotification.isEnabled() && isItemInList(consoleDataFromNotification)) {
            removeConsoleFromList(consoleDataFromNotification);
            // Checked only after a removal, so the presenter hears of an empty list only when a
            // console has just gone.
            if (mConsoleDataSortedList.size() == 0){
                mSelectMachinePresenter.listEmpty();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A linear scan by unique ID; it returns false for an empty list.
     */
    private boolean isItemInList(ConsoleData consoleDataFromNotification) {
        boolean isItemInList = false;
        for (int i = 0; i < mConsoleDataSortedList.size(); i++) {
            if (mConsoleDataSortedList.get(i).getUniqueID().equals(consoleDataFromNotification.getUniqueID())) {
                isItemInList = true;
                break;
            }
        }
        return isItemInList;
    }

    /**
     * Both helpers match only the notification's ID, so every other row returns false and the scan
     * continues. The two results are kept in separate variables so that both helpers run and can
     * apply busy state and signal in one pass.
     */
    private void makeUpdate(ConsoleData consoleDataFromNotification) {
        boolean isUseStateChanged;
        boolean isSignalChanged;
        boolean isNeedToUpdate;

        ConsoleData newConsole;
        for (int i = 0; i < mConsoleDataSortedList.size(); i++) {
            newConsole = mConsoleDataSortedList.get(i);
            isUseStateChanged = updateConsoleWhenUseStateChange(newConsole, consoleDataFromNotification);
            isSignalChanged = updateConsoleWhenSignalChange(newConsole, consoleDataFromNotification);
            isNeedToUpdate = isSignalChanged || isUseStateChanged;
            if (isNeedToUpdate) {
                // updateItemAt also moves the row if its new strength changes the sort order;
                // break stops at the first changed row.
                mConsoleDataSortedList.updateItemAt(i, newConsole);
                break;
            }
        }
    }

    private boolean updateConsoleWhenSignalChange(ConsoleData console, ConsoleData consoleDataFromNotification) {
        if (consoleSignalChanged(console, consoleDataFromNotification)) {
            console.setSignalStrength(consoleDataFromNotification.getSignalStrength());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the busy flag only when the IDs match and the flag actually differs, which lets a
     * busy or free switch take effect even when the signal barely moved.
     */
    private boolean updateConsoleWhenUseStateChange(ConsoleData console, ConsoleData consoleDataFromNotification) {
        if (consoleDataFromNotification.getUniqueID().equals(console.getUniqueID()) && console.isIsBusy() != consoleDataFromNotification.isIsBusy()) {
            console.setIsBusy(consoleDataFromNotification.isIsBusy());
            return true;
        }
        return false;
    }

    /**
     * True only for the same ID and a jump of more than RANGE_VALUE either way: from 70, a value
     * of 86 or 54 counts, while 85 or 55 does not.
     */
    private boolean consoleSignalChanged(ConsoleData console, ConsoleData consoleDataFromNotification) {
        return consoleDataFromNotification.getUniqueID().equals(console.getUniqueID())
                &&
                ((consoleDataFromNotification.getSignalStrength() > console.getSignalStrength() + RANGE_VALUE)
                ||
                (consoleDataFromNotification.getSignalStrength() < console.getSignalStrength() - RANGE_VALUE));
    }

    /**
     * Builds a separate copy field by field, as addAll does, before SortedList places it by signal
     * strength.
     */
    private void addConsoleToList(ConsoleData consoleDataFromNotification) {
        ConsoleData consoleData = new ConsoleData();
        consoleData.setSignalStrength(consoleDataFromNotification.getSignalStrength());
        consoleData.setIsBusy(consoleDataFromNotification.isIsBusy());
        consoleData.setUniqueID(consoleDataFromNotification.getUniqueID());
        consoleData.setUserNumber(consoleDataFromNotification.getUserNumber());
        consoleData.setName(consoleDataFromNotification.getName());
        consoleData.setConsoleBluetoothDevice(consoleDataFromNotification.getConsoleBluetoothDevice());
        consoleData.setDeviceType(consoleDataFromNotification.getDeviceType());
        consoleData.setConsoleStatus(consoleDataFromNotification.getConsoleStatus());
        mConsoleDataSortedList.add(consoleData);
    }

    /**
     * Removes rows whose unique ID matches the notification; SortedList sends the removal
     * notifications.
     */
    private void removeConsoleFromList(ConsoleData consoleDataFromNotification) {
        for (int i = 0; i < mConsoleDataSortedList.size(); i++) {
            if (mConsoleDataSortedList.get(i).getUniqueID().equals(consoleDataFromNotification.getUniqueID())) {
                mConsoleDataSortedList.removeItemAt(i);
            }
        }
    }

    /**
     * View holder that contain the layout view and information about each button view and group of view.
     */
    static class MachineRowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Busy consoles are drawn at half opacity and free ones at full opacity.
         */
        private static final float UNAVAILABLE_ALPHA = 0.5f;
        private static final float AVAILABLE_ALPHA = 1.0f;
        @BindView(R.id.signal_image_view)
        ImageView mSignal;
        @BindView(R.id.console_image_view)
        ImageView mImageViewConsole;
        @BindView(R.id.row_machine_progress_bar)
        ProgressBar mProgressBar;
        @BindView(R.id.text_view_connecting)
        TextView mTxtViewConsoleStatus;
        @BindView(R.id.machine_model)
        TextView mMachineModel;
        @BindView(R.id.machine_type)
        TextView mMachineType;
        @BindView(R.id.divider_top)
        View mDividerTop;

        MachineRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The signal icon and type are set first, then the status. The selection reset comes last,
         * so a recycled holder does not keep an earlier row's connecting look.
         */
        public void bind(ConsoleData consoleData, boolean previousItemClicked) {
            setImageSignal(consoleData);
            setConsoleTypeData(consoleData);
            setConsoleState(consoleData, previousItemClicked);
            checkIfItemClicked(previousItemClicked);
        }

        private void checkIfItemClicked(boolean previousItemClicked) {
            if (!previousItemClicked) {
                // When the view is scrolled and view holder changed the status of the connection
                // for each item is not successful because we have one view holder
                // for many consoles. When the item is clicked don't change the status of the connection
                int mainColor = ContextCompat.getColor(itemView.getContext(), android.R.color.transparent);
                itemView.setBackgroundColor(mainColor);
                mSignal.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        /**
         * The checks run from strongest to weakest because the ranges overlap. 70 and above gives
         * ic_signal4, 50 to 69 gives ic_signal3, 25 to 49 gives ic_signal2, and anything lower
         * gives ic_signal1; for example, 60 fails the strong check and passes the medium one.
         */
        private void setImageSignal(ConsoleData consoleData) {
            int signal;
            if (isSignalStrong(consoleData.getSignalStrength())) {
                signal = R.drawable.ic_signal4;
            } else if (isSignalMedium(consoleData.getSignalStrength())) {
                signal = R.drawable.ic_signal3;
            } else if (isSignalWeak(consoleData.getSignalStrength())) {
                signal = R.drawable.ic_signal2;
            } else {
                signal = R.drawable.ic_signal1;
            }
            mSignal.setImageResource(signal);
        }

        /**
         * The model text is the unique ID. getDeviceType must not return null, since equals is
         * called on it. M5B reuses the M5 image, and any type not listed falls into the last
         * branch.
         */
        private void setConsoleTypeData(ConsoleData consoleData) {
            mMachineModel.setText(consoleData.getUniqueID());
            if (consoleData.getDeviceType().equals(DeviceTypeEnum.L3)) {
                mMachineType.setText(R.string.select_machine_activity_machine_type_lx3);

                mImageViewConsole.setImageDrawable(ResourcesCompat.getDrawable(
                        mImageViewConsole.getContext().getResources(),
                        R.drawable.ic_lx3,
                        null));
            } else if (consoleData.getDeviceType().equals(DeviceTypeEnum.L5)){
                mMachineType.setText(R.string.select_machine_activity_machine_type_lx5);

                mImageViewConsole.setImageDrawable(ResourcesCompat.getDrawable(
                        mImageViewConsole.getContext().getResources(),
                        R.drawable.ic_lx5,
                        null));
            } else if (consoleData.getDeviceType().equals(DeviceTypeEnum.M5)) {
                mMachineType.setText(R.string.select_machine_activity_machine_type_m5);

                mImageViewConsole.setImageDrawable(ResourcesCompat.getDrawable(
                        mImageViewConsole.getContext().getResources(),
                        R.drawable.ic_m5,
                        null));
            } else if (consoleData.getDeviceType().equals(DeviceTypeEnum.M5B)) {
                mMachineType.setText(R.string.select_machine_activity_machine_type_m5b);

                mImageViewConsole.setImageDrawable(ResourcesCompat.getDrawable(
                        mImageViewConsole.getContext().getResources(),
                        R.drawable.ic_m5,
                        null));
            } else {//M7
                mMachineType.setText(R.string.select_machine_activity_machine_type_m7);

                mImageViewConsole.setImageDrawable(ResourcesCompat.getDrawable(
                        mImageViewConsole.getContext().getResources(),
                        R.drawable.ic_m7,
                        null));
            }
        }

        /**
         * A busy console always shows the in-use text. A free console updates its status text only
         * when nothing is selected: M5 rows hide it but keep its space, and the others show idle.
         * While a selection is pending, the connecting text is left as it is; the alpha is then
         * applied to each view and to the row.
         */
        private void setConsoleState(ConsoleData consoleData, boolean previousItemClicked) {
            float newAlphaState;
            if (consoleData.isIsBusy()) {
                newAlphaState = UNAVAILABLE_ALPHA;
                mTxtViewConsoleStatus.setVisibility(View.VISIBLE);
                mTxtViewConsoleStatus.setText(R.string.select_machine_activity_in_use);
                mTxtViewConsoleStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.select_machine_activity_in_use_color));
            } else {
                newAlphaState = AVAILABLE_ALPHA;
                if (!previousItemClicked) {
                    if (consoleData.getDeviceType().equals(DeviceTypeEnum.M5)) {
                        mTxtViewConsoleStatus.setVisibility(View.INVISIBLE);
                    } else {
                        mTxtViewConsoleStatus.setVisibility(View.VISIBLE);
                        mTxtViewConsoleStatus.setText(R.string.select_machine_activity_idle);
                    }
                    mTxtViewConsoleStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.select_machine_connecting_color));
                }
            }
            mSignal.setAlpha(newAlphaState);
            mTxtViewConsoleStatus.setAlpha(newAlphaState);
            mMachineModel.setAlpha(newAlphaState);
            mImageViewConsole.setAlpha(newAlphaState);
            itemView.setAlpha(newAlphaState);
            mMachineType.setAlpha(newAlphaState);
        }

        private boolean isSignalMedium(int signalStrength) {
            return signalStrength >= 50;
        }

        private boolean isSignalStrong(int signalStrength) {
            return signalStrength >= 70;
        }

        private boolean isSignalWeak(int signalStrength) {
            return signalStrength >= 25;
        }
    }

    /**
     * Listener that will deliver information about the status of the element in list
     */
    public interface OnItemClickListener {
        /**
         * Called with the chosen console, from a click or from a restored selection.
         */
        void itemClickListener(ConsoleData consoleData);
    }

    /**
     * Only records the ID; the selection takes effect in onBindViewHolder when that console's row
     * is bound. The argument must not be null.
     */
    public void restoreSelectedItem(ConsoleData lastSelectedConsoleData) {
        mIsRestoreSelectedItem = true;
        mRestoreUniqueId = lastSelectedConsoleData.getUniqueID();
    }
}
