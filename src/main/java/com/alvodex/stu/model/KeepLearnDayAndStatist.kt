package com.alvodex.stu.model

/**
 * <p/>
 * 坚持学习天数和统计的汇总
 */
class KeepLearnDayAndStatist(val learnDay: KeepLearnDay?, val learnDayStatist: KeepLearnDayStatist?)
