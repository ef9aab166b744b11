/*
 * Shows two course images as swipeable pages in a ViewPager. onCreate finds the pager and creates
 * the page list. Each onStart rebuilds both page views, installs a new PagerAdapter over them and
 * jumps to the stored page. The adapter hands out the stored views by index: instantiateItem
 * attaches a view and sets its picture, and destroyItem detaches it again.
 */
package com.cynerix.noruler.service;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynerix.noruler.R;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends AppCompatActivity{

    private ViewPager vp_product;
    private List<View> viewList;
    private PagerAdapter pagerAdapter;
    /**
     * This is the page shown on each start; the shown code never changes it, so it stays 0.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course2);
        vp_product = (ViewPager) findViewById(R.id.vp_product);
        viewList = new ArrayList<View>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // addData must run before the next two lines, because it creates pagerAdapter; calling
        // them without it would throw.
        addData();
        vp_product.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData() {
        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(this);
        // Two pages, matching the two images chosen in instantiateItem; a start again replaces the
        // pages of the last one.
        viewList.clear();
        for (int i = 0; i < 2; i++) {
            View view = lf.inflate(R.layout.image, null);
            viewList.add(view);
        }
        pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            /**
             * 销毁instantiateItem(View container, int position, Object object)所加的视图
             * @param container View
             * @param position int
             * @param object Object
             */
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Removing by index is valid because each page view stays at its own index in
                // viewList.
                container.removeView(viewList.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                // The default result tells the pager that existing pages are unchanged, so
                // notifyDataSetChanged does not rebuild visible pages.
                return super.getItemPosition(object);
            }

            /**
             * 设置上面的select bar 的标题
             * @param position int
             * @return CharSequence
             */
            @Override
            public CharSequence getPageTitle(int position) {
                // Returning null means no page titles are supplied.
                return null;
            }

            /**
             * 给每个view设置值，将具体的条目view传入参数中，进行赋值！！！
             * <p>
             * 这是最重要的方法，给每个view设置图片值
             * @param container View
             * @param position int
             * @return Object
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Log.d("output__opsition", position + "");
                // The views in viewList are reused, and a view can have only one parent, so this
                // relies on the pager destroying a page before it instantiates the same position
                // again.
                container.addView(viewList.get(position));
                ImageView imageView = (ImageView) viewList.get(position).findViewById(R.id.iv_product);
                // Only positions 0 and 1 get an image, which matches the two views built in
                // addData.
                if(position == 0){
                    imageView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.courseone));
                }else if(position == 1){
                    imageView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coursetwo));
                }
                return viewList.get(position);
            }
        };
        pagerAdapter.notifyDataSetChanged();
        // Setting the adapter replaces the one installed on the previous start.
        vp_product.setAdapter(pagerAdapter);
    }
}
