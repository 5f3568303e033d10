package app.jaltavel

/**
 * 区域离开检测对象类型配置
 * @param pedSelected 行人检测，默认false
 * @param motorSelected 机动车检测，默认false
 * @param nonMotorSelected 非机动车检测，默认false
 */
data class RegionExitingDetectionType(
    var pedSelected: Boolean? = false,
    var motorSelected: Boolean? = false,
    var nonMotorSelected: Boolean? = false
)
