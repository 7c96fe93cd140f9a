/*
 * Supplies the three newsfeed tabs as fragments, each with its title. The adapter keeps the to-do
 * fragment it creates so that a task id can reach it at any time: setTaskID passes the id straight
 * on when the fragment exists, and otherwise stores it for getItem to apply when the fragment is
 * created. The adapter also listens to the first tab's fragment, whose count is added to that
 * tab's title.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvetor.workman.R;
import com.renvetor.workman.ui.fragments.NewsfeedAllFragment;
import com.renvetor.workman.ui.fragments.NewsfeedLeadsFragment;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;
import com.renvetor.workman.utils.listeners.LabelChangedListener;

public class NewsfeedPagerAdapter extends FragmentPagerAdapter implements LabelChangedListener{

    private Context mContext;
    private String allText;
    private NewsfeedTodoFragment newsfeedTodoFragment;
    /**
     * 0 means no task id is pending, and getItem skips setTask for it.
     */
    private int taskID = 0;

    public NewsfeedPagerAdapter(Context mContext, FragmentManager mgr) {
        super(mgr);
        this.mContext = mContext;
        allText = this.mContext.getString(R.string.all);
    }

    @Override
    public int getCount() {
        return(3);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position){
            case 0:
                NewsfeedAllFragment newsfeedAllFragment = new NewsfeedAllFragment();
                newsfeedAllFragment.setListener(this);
                fragment = newsfeedAllFragment;
                break;
            case 1:
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so this field keeps the instance that setTaskID and refreshTasks
                // reach.
                newsfeedTodoFragment = new NewsfeedTodoFragment();
                if(taskID != 0){
                    newsfeedTodoFragment.setTask(taskID);
                }
                fragment = newsfeedTodoFragment;
                break;
            case 2:
                fragment = new NewsfeedLeadsFragment();
                break;
        }

        return(fragment);
    }

    public void setTaskID(int taskID){
        if(newsfeedTodoFragment != null){
            newsfeedTodoFragment.setTask(taskID);
        }else{
            this.taskID = taskID;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch(position){
            case 0:
                return allText;
            case 1:
                return mContext.getString(R.string.todo);
            case 2:
                return mContext.getString(R.string.leads);
        }
        // Positions outside 0 to 2 have no title.
        return null;
    }

    public void refreshTasks(){
        newsfeedTodoFragment.getTasks();
    }

    @Override
    public void updateLabel(int number) {
        // With a count of 12, the title becomes the all string followed by "(12)";
        // notifyDataSetChanged lets views tied to this adapter read the new title through
        // getPageTitle.
        allText = mContext.getString(R.string.all) + "(" + String.valueOf(number) + ")";
        notifyDataSetChanged();
    }
}
