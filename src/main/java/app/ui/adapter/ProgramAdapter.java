package app.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ActionClickListener;
import app.fitness.callbacks.DispatchClickListener;

import com.bumptech.glide.Glide;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProgramObject;

import java.util.List;

import v1.Z_2;

/**
 * One group of programs on the home screen, a section of its sectioned list: a header with the
 * group's name (footerText) and a "more" link, then one row per program. A row tap goes to
 * DispatchClickListener kind 5 (listener.onProgramSelected); "more" goes to ActionClickListener
 * kind 7 (listener.onGroupLoaded with the name and the programs).
 */
public final class ProgramAdapter extends Q7.a_2 {
    public final String footerText;
    public final List items;
    public final ProgramListener listener;
    public final int kind;

    public ProgramAdapter(String title, List items, ProgramListener listener, int kind) {
        super(createConfig());
        this.footerText = title;
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    /** Item layout (a) and header layout (b) of the section. */
    private static Q7.c_2 createConfig() {
        Q7.c_2 config = new Q7.c_2();
        config.a = R.layout.item_home_program;
        config.b = R.layout.layout_home_section_header;
        return new Q7.c_2(config);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final TitleHolder c(View view) {
        return new TitleHolder(view);
    }

    @Override
    public final Z_2 d(View view) {
        CompactHolder holder = new CompactHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.img_program);
        holder.titleText = (TextView) view.findViewById(R.id.txt_program_title);
        holder.subtitleText = (TextView) view.findViewById(R.id.txt_program_subtitle);
        return holder;
    }

    @Override
    public final void g(Z_2 recyclerHolder) {
        TitleHolder holder = (TitleHolder) recyclerHolder;
        holder.titleText.setText(this.footerText);
        holder.a.findViewById(R.id.tv_more_section).setOnClickListener(new ActionClickListener(this, 7));
    }

    @Override
    public final void h(Z_2 recyclerHolder, int position) {
        CompactHolder holder = (CompactHolder) recyclerHolder;
        ProgramObject program = (ProgramObject) this.items.get(position);
        holder.titleText.setText(program.name);
        holder.subtitleText.setText(program.description);
        // Programs below id 50 ship their picture in the assets; the others load it from the
        // content server, as the week screen does.
        Uri image = program.id < 50
                ? Uri.parse("file:///android_asset/demo/" + program.image)
                : Uri.parse("https://fitness-content.example/new_workout/explore/" + program.image);
        Glide.with(holder.a.getContext()).load(image).into(holder.thumbnail);
        holder.a.setOnClickListener(new DispatchClickListener(5, this, program));
    }
}
