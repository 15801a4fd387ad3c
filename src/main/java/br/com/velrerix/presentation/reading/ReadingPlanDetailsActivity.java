/*
 * Displays one ReadingPlan passed as a serializable intent extra. The plan's name serves as the
 * title and the heading, Glide loads its cover, and its read percentage goes to a progress bar and
 * a label. createIntent builds the extra under the key that onCreate reads.
 */
package br.com.velrerix.presentation.reading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.xmission.R;

/**
 * Shows one reading plan picked from the list: its cover, its name and how much of it the user
 * has read.
 */
public class ReadingPlanDetailsActivity extends AppCompatActivity {
    private static final String EXTRA_READING_PLAN = "READING_PLAN";

    public static Intent createIntent(Context context, ReadingPlan plan) {
        // putExtra takes the plan as a Serializable, and the cast in onCreate relies on that.
        return new Intent(context, ReadingPlanDetailsActivity.class).putExtra(EXTRA_READING_PLAN, plan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_plan_details);

        final ReadingPlan plan = (ReadingPlan) getIntent().getSerializableExtra(EXTRA_READING_PLAN);
        // Opened without a plan, the screen closes at once instead of showing empty views.
        if (plan == null) {
            finish();
            return;
        }

        final TextView title = findViewById(R.id.reading_plan_details_txt_title);
        final ImageView cover = findViewById(R.id.reading_plan_details_img_cover);
        final ProgressBar progress = findViewById(R.id.reading_plan_details_progress);
        final TextView percent = findViewById(R.id.reading_plan_details_txt_percent);

        setTitle(plan.getName());
        title.setText(plan.getName());
        // Glide ties the load to this activity, so the load stops with the screen.
        Glide.with(this).load(plan.getImgUri()).into(cover);
        // The same percentage feeds both the bar and the formatted label.
        progress.setProgress(plan.getPercentRead());
        percent.setText(getString(R.string.reading_plan_details_percent_read, plan.getPercentRead()));
    }
}
