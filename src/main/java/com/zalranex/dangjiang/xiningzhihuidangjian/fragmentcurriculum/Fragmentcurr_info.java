/*
 * Fills a read-only detail view with the name, type, study hours, creation day, required flag and
 * synopsis of one course received through the fragment arguments.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.fragmentcurriculum;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalranex.dangjiang.xiningzhihuidangjian.R;
import com.zalranex.dangjiang.xiningzhihuidangjian.entity.KCcenterEntity;

/**Description: 课程基本信息Fragment
 */

public class Fragmentcurr_info extends Fragment {
    private TextView tv_name,tv_type,tv_studytime,tv_cretetime,tv_ismust,tv_info;
    private KCcenterEntity entity;

    /**
     * Stores the course under "obj". onCreateView reads it back and dereferences it, so the
     * fragment should be created through this factory.
     */
    public static Fragmentcurr_info newInstance(KCcenterEntity entity) {
        Fragmentcurr_info fragment_opginion = new Fragmentcurr_info();
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj",entity);
        fragment_opginion.setArguments(bundle);
        return fragment_opginion;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currinfo, null);
        Bundle bundle=getArguments();
        if (bundle!=null){
            entity= (KCcenterEntity) bundle.getSerializable("obj");
        }
        tv_name= (TextView) view.findViewById(R.id.tv_curroname);
        tv_type= (TextView) view.findViewById(R.id.tv_currotype);
        tv_studytime= (TextView) view.findViewById(R.id.tv_curristime);
        tv_cretetime= (TextView) view.findViewById(R.id.tv_currotime);
        tv_ismust= (TextView) view.findViewById(R.id.tv_curroismust);
        tv_name=(TextView)view.findViewById(R.id.tv_curroname);
        tv_info=(TextView)view.findViewById(R.id.tv_currinfo);

        tv_name.setText(entity.getCourseName());
        // Only type 1 is labelled as video, and every other value is shown as an e-book.
        if (entity.getCourseType() == 1) {
            tv_type.setText("视频");
        } else {
            tv_type.setText("电子书");
        }
        // The period number is shown followed by the hours unit, for example 4 becomes "4学时".
        tv_studytime.setText(entity.getPeriod()+"学时");
        // Keeps only the part before the first "T", so a value shaped like "yyyy-MM-ddTHH:mm:ss"
        // is shown as "yyyy-MM-dd".
        String[] createDate = entity.getCreateDate().split("T");
        tv_cretetime.setText(createDate[0]);
        tv_ismust.setText(entity.getIsMust());
        tv_info.setText("课程简介:  "+entity.getCourseSynopsis());
        return view;
    }
}
