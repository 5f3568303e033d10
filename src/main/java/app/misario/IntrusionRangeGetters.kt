/*
 * Each function returns one field of an intrusion range bean unchanged, so callers written against
 * getter methods can read channel items, rule info, size bounds, positions and axis maxima.
 */
package app.misario

import com.module.fenvatec.bean.IntrusionRangeData
import com.module.fenvatec.bean.PosListRange
import com.module.fenvatec.bean.RuleInfoRange

// Getter calls the smart-zone launcher makes on the intrusion range data.
fun IntrusionRangeData.ChannelInfoBean.getItems() = items
fun IntrusionRangeData.ChannelBean.getRuleInfo() = ruleInfo
fun RuleInfoRange.getItems() = items
fun RuleInfoRange.getMaxSize() = maxSize
fun RuleInfoRange.getMinSize() = minSize
fun PosListRange.getItems() = items
fun PosListRange.getSize() = size
fun PosListRange.PosItemRange.getX() = x
fun PosListRange.PosItemRange.getY() = y
/**
 * X and Y each get their own getMax, and both read max.
 */
fun PosListRange.X.getMax() = max
fun PosListRange.Y.getMax() = max
