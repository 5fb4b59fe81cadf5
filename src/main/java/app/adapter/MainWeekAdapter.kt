/*
 * Binds one card per week section: each ViewHolder fills a child WeekPlanAdapter with the
 * section's core courses, a WeekGoalAdapter with its knowledge goals, a row of grade balls spaced
 * along a fixed-width track, and a blurred background from the first course's cover. The course
 * listener must be set through setCourseListener before holders are created, because
 * OnCreateViewHolder hands its current value to each new holder. Layout that depends on measured
 * sizes is deferred to LineWidthTask and CoverHeightTask, posted to the item's views.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.selvonia.commons.fresco.BlurPostprocessor
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU

import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.model.ReadTargetAdapterBean
import com.alvodex.stu.utils.config.ValueMaps
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import app.ext.setVisible
import app.util.FrescoImageLoader
import app.util.SpanTextFormatter
import app.util.StaticResources
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.item_main_week.view.*

class MainWeekAdapter(private var mContext: Context) : RecyclerArrayAdapter<MainWeekBean.WeekPlanBean>(mContext) {


    // Read only when a holder is created, so holders built before a later setCourseListener call
    // keep the old value.
    private var teachingListener: app.adapter.WeekPlanAdapter.OnItemClick? = null
    private var color = R.color.black

    fun setCourseListener(courseListener: app.adapter.WeekPlanAdapter.OnItemClick) {
        teachingListener = courseListener
    }

    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(viewGroup, teachingListener, mContext)
    }

    fun setColor(color: Int) {
        this.color = color
    }

    class ViewHolder(viewGroup: ViewGroup, var listener: app.adapter.WeekPlanAdapter.OnItemClick?, var mContext: Context)
        :BaseViewHolder<MainWeekBean.WeekPlanBean>(viewGroup,R.layout.item_main_week
        ){
        @SuppressLint("SetTextI18n")
        override fun setData(bean: MainWeekBean.WeekPlanBean?) {

            super.setData(bean)
            itemView.tvWeek.text ="Section ${bean?.section}"

                //当前周没有开放
            if (bean?.isCurrent_section!! && !bean.isSection_plan) {
                // Only a section that is current but has no section plan shows the lock overlay;
                // every other case hides it, which matters because holders are reused across rows.
                itemView.rlLock.setVisible(true)

            }else{
                itemView.rlLock.setVisible(false)
            }

                val plan = bean.plan
               // A new child adapter is built and attached on each bind, so a recycled holder
               // never shows the previous row's courses.
               var yc = app.adapter.WeekPlanAdapter(mContext, listener)
                itemView.ervItemList.adapter = yc
                // Keeps plans whose course_type is not exactly non_core; StringUtils.equals treats
                // a null course_type as different, so such plans stay listed.
                val removegrammar = plan.filter {
                    !StringUtils.equals(it.course_type, "non_core")}
                itemView.ervItemList.setLayoutManager(LinearLayoutManager(mContext))
                yc.clear()
                yc.addAll(removegrammar.toMutableList())
                yc.notifyDataSetChanged()

                //设置学习计划
                val dataAdapter = ArrayList<ReadTargetAdapterBean>()
                val tc = app.adapter.WeekGoalAdapter(mContext)
                val goal = bean.goal
                // Above two knowledge points, data holds the full list and dataPart the first two,
                // e.g. five points give a two-item preview; otherwise, even when empty, only data
                // is set.
                if (ListU.notEmpty(goal.knowledge) && goal.knowledge.size > 2) {
                    val readTarget = ReadTargetAdapterBean()
                    readTarget.title = "核心知识点"
                    readTarget.type = ValueMaps.ReadingTarget.KNOWLEDGE
                    readTarget.data = goal.knowledge
                    readTarget.dataPart = goal.knowledge.subList(0, 2)
                    dataAdapter.add(readTarget)
                } else {
                    val readTarget = ReadTargetAdapterBean()
                    readTarget.title = "核心知识点"
                    readTarget.type = ValueMaps.ReadingTarget.KNOWLEDGE
                    readTarget.data = goal.knowledge
                    dataAdapter.add(readTarget)
                }
                tc.clear()
                tc.addAll(dataAdapter)
                tc.notifyDataSetChanged()
                itemView.erv_content.adapter = tc
                itemView.erv_content.setLayoutManager(LinearLayoutManager(mContext))

                //课时球球
                val goal1 = bean.goal
                val courses = goal1.courses
                // A courses count of zero or less hides the ball row and counter, which also keeps
                // the next lines from dividing by zero.
                if(courses > 0){
                    val btSize = context.getResources().getDimensionPixelSize(R.dimen.d20)
                    // Integer division spreads the d300 track evenly: if it resolved to 600 px
                    // with 4 courses, each step is 150 px, and any remainder is dropped.
                    val lineWidth = context.getResources().getDimensionPixelSize(R.dimen.d300) / courses
                    itemView.llBall.setVisible(true)
                    itemView.tvLearnCount.setVisible(true)
                    val ballRes = hashMapOf(
                            "A_PLUS" to R.drawable.icon_ball_a_plus,
                            "A" to R.drawable.icon_ball_a,
                            "B" to R.drawable.icon_ball_b,
                            "C" to R.drawable.icon_ball_c,
                            "D" to R.drawable.icon_week_d)
                    //已学课程
                    var learnCount = 0
                    var learnIndex = Ref.IntRef()
                    learnIndex.element =0
                    val goal2 = bean.goal
                    val completionGrades = goal2.completion_grades
                    // Clears balls left from a previous bind of this recycled holder before adding
                    // new ones.
                    itemView.llBall.removeAllViews()
                    if (ListU.notEmpty(completionGrades)){
                        completionGrades.forEachIndexed { index,grade ->
                            val view = ImageView(context)
                            val rlp = RelativeLayout.LayoutParams(btSize,btSize)
                            // Each ball is offset by its position times the step, so with a 150 px
                            // step the third ball (index 2) starts 300 px in.
                            rlp.marginStart = index * lineWidth
                            view.layoutParams = rlp
                            // An empty or null grade marks an unlearned lesson and gets a white
                            // circle; any other grade counts as learned and raises learnIndex to
                            // the highest learned position.
                            if (StringUtils.isEmpty(grade)){
                                view.setBackgroundResource(R.drawable.shape_circle_ffffff)
                            }else{
                                learnCount++
                                if (learnIndex.element < index) {
                                    learnIndex.element = index
                                }
                                // A grade outside these five keys throws NoSuchElementException.
                                view.setImageResource(ballRes.getValue(grade))
                            }
                            itemView.llBall.addView(view)
                        }
                        //控制球球中间连接线长度
                        if (learnCount > 0){
                            itemView.tvLearnCount.text = SpanTextFormatter.spanTripleColored("已坚持学习", Color.parseColor("#ffffff"), false, learnCount.toString(), Color.parseColor("#ffffff"), true, "课", Color.parseColor("#ffffff"), false, 0.67f)
                            var rlp = itemView.tvLearnCount.layoutParams as RelativeLayout.LayoutParams
                            rlp.marginStart = context.getResources().getDimensionPixelSize(R.dimen.d13)
                            itemView.tvLearnCount.layoutParams = rlp
                            // LineWidthTask runs about 50 ms later with the ball size, the highest
                            // learned index, the step and the course count.
                            itemView.llBall.postDelayed(app.adapter.LineWidthTask(this,btSize,learnIndex,lineWidth,courses),50L)
                        }else{
                            itemView.tvLearnCount.setVisible(false)
                            // With nothing learned the line spans from the first ball's start to
                            // the last ball's start, e.g. 4 courses at 150 px give 450 px.
                            val width = (courses - 1) * lineWidth
                            var rlp = itemView.ivLine.layoutParams as RelativeLayout.LayoutParams
                            rlp.width = width
                            itemView.ivLine.layoutParams = rlp
                        }
                    }
                }else{
                    itemView.llBall.setVisible(false)
                    itemView.tvLearnCount.setVisible(false)
                }

                // Posted whether or not courses is positive, so CoverHeightTask runs after the
                // content list's pending layout.
                itemView.erv_content.post(app.adapter.CoverHeightTask(this,courses))

                //显示背景图
                if (ListU.notEmpty(bean.plan)){
                    // The background comes only from the first plan's first course; when either
                    // list is empty the controller is not touched and a recycled holder keeps its
                    // earlier background.
                    val firstPlan = bean.plan[0]
                    if (ListU.notEmpty(firstPlan.courses)){
                        val cover = bean.plan[0].courses[0].cover
                        if (StringUtils.isNotEmpty(cover)){
                            itemView.sdv_bg.controller = FrescoImageLoader.buildBlurredStringController(StaticResources.getPublicationDataUrl(cover), BlurPostprocessor(80))
                        }else{
                            itemView.sdv_bg.controller = FrescoImageLoader.buildBlurredStringController(StaticResources.getPublicationDataUrl(cover), BlurPostprocessor(80))
                        }
                    }
                }
            }
        }
    }
