package app.playback

import android.text.TextUtils
import androidx.core.app.b
import com.google.android.gms.internal.measurement.ga_2
import com.tencent.mars.xlog.Log
import components.ComponentSource
import components.InstanceFactory
import app.connection.CoreManager
import app.connection.SdkManager
import dependencies.Dependency
import factory.InstanceConstructor
import flags.FlagRegistry
import flags.FlagSource
import flags.ValueSupplier
import app.paging.GridPageIndexer
import app.paging.OffsetPageIndexer
import app.paging.PageIndexer
import app.paging.PairedPageIndexer
import app.paging.TriplePageIndexer
import java.util.LinkedHashMap
import app.sdk.ImageSelectListener
import lookup.ValueResolver
import naming.QualifiedName
import org.json.JSONObject
import provided.ProvidedInstance
import app.registry.TypedRegistry
import util.ConfigReader
import com.blankj.utilcode.util.LanguageUtils
import telemetry.CacheDetails
import telemetry.CacheDetailsEncoder
import telemetry.CacheEvent
import telemetry.CacheEventEncoder
import telemetry.CacheInfo
import telemetry.CacheInfoEncoder
import telemetry.CacheMetrics
import telemetry.CacheMetricsEncoder
import telemetry.CacheOptions
import telemetry.CacheOptionsEncoder
import telemetry.CacheResult
import telemetry.CacheResultEncoder
import telemetry.CacheSettings
import telemetry.CacheSettingsEncoder
import telemetry.CacheStats
import telemetry.CacheStatsEncoder
import telemetry.CacheStatus
import telemetry.CacheStatusEncoder
import telemetry.CacheSummary
import telemetry.CacheSummaryEncoder
import telemetry.DetectorDetails
import telemetry.DetectorDetailsEncoder
import telemetry.DetectorEvent
import telemetry.DetectorEventEncoder
import telemetry.DetectorInfo
import telemetry.DetectorInfoEncoder
import telemetry.DetectorMetrics
import telemetry.DetectorMetricsEncoder
import telemetry.DetectorOptions
import telemetry.DetectorOptionsEncoder
import telemetry.DetectorResult
import telemetry.DetectorResultEncoder
import telemetry.DetectorSettings
import telemetry.DetectorSettingsEncoder
import telemetry.DetectorStats
import telemetry.DetectorStatsEncoder
import telemetry.DetectorStatus
import telemetry.DetectorStatusEncoder
import telemetry.DetectorSummary
import telemetry.DetectorSummaryEncoder
import telemetry.DeviceDetails
import telemetry.DeviceDetailsEncoder
import telemetry.DeviceEvent
import telemetry.DeviceEventEncoder
import telemetry.DeviceInfo
import telemetry.DeviceInfoEncoder
import telemetry.DeviceMetrics
import telemetry.DeviceMetricsEncoder
import telemetry.DeviceOptions
import telemetry.DeviceOptionsEncoder
import telemetry.DeviceResult
import telemetry.DeviceResultEncoder
import telemetry.DeviceSettings
import telemetry.DeviceSettingsEncoder
import telemetry.DeviceStats
import telemetry.DeviceStatsEncoder
import telemetry.DeviceStatus
import telemetry.DeviceStatusEncoder
import telemetry.DeviceSummary
import telemetry.DeviceSummaryEncoder
import telemetry.DownloadDetails
import telemetry.DownloadDetailsEncoder
import telemetry.DownloadEvent
import telemetry.DownloadEventEncoder
import telemetry.DownloadInfo
import telemetry.DownloadInfoEncoder
import telemetry.DownloadMetrics
import telemetry.DownloadMetricsEncoder
import telemetry.DownloadOptions
import telemetry.DownloadOptionsEncoder
import telemetry.DownloadResult
import telemetry.DownloadResultEncoder
import telemetry.DownloadSettings
import telemetry.DownloadSettingsEncoder
import telemetry.DownloadStats
import telemetry.DownloadStatsEncoder
import telemetry.DownloadStatus
import telemetry.DownloadStatusEncoder
import telemetry.DownloadSummary
import telemetry.DownloadSummaryEncoder
import telemetry.FrameDetails
import telemetry.FrameDetailsEncoder
import telemetry.FrameEvent
import telemetry.FrameEventEncoder
import telemetry.FrameInfo
import telemetry.FrameInfoEncoder
import telemetry.FrameMetrics
import telemetry.FrameMetricsEncoder
import telemetry.FrameOptions
import telemetry.FrameOptionsEncoder
import telemetry.FrameResult
import telemetry.FrameResultEncoder
import telemetry.FrameSettings
import telemetry.FrameSettingsEncoder
import telemetry.FrameStats
import telemetry.FrameStatsEncoder
import telemetry.FrameStatus
import telemetry.FrameStatusEncoder
import telemetry.FrameSummary
import telemetry.FrameSummaryEncoder
import telemetry.ImageDetails
import telemetry.ImageDetailsEncoder
import telemetry.ImageEvent
import telemetry.ImageEventEncoder
import telemetry.ImageInfo
import telemetry.ImageInfoEncoder
import telemetry.ImageMetrics
import telemetry.ImageMetricsEncoder
import telemetry.ImageOptions
import telemetry.ImageOptionsEncoder
import telemetry.ImageResult
import telemetry.ImageResultEncoder
import telemetry.ImageSettings
import telemetry.ImageSettingsEncoder
import telemetry.ImageStats
import telemetry.ImageStatsEncoder
import telemetry.ImageStatus
import telemetry.ImageStatusEncoder
import telemetry.ImageSummary
import telemetry.ImageSummaryEncoder
import telemetry.InputDetails
import telemetry.InputDetailsEncoder
import telemetry.InputEvent
import telemetry.InputEventEncoder
import telemetry.InputInfo
import telemetry.InputInfoEncoder
import telemetry.InputMetrics
import telemetry.InputMetricsEncoder
import telemetry.InputOptions
import telemetry.InputOptionsEncoder
import telemetry.InputResult
import telemetry.InputResultEncoder
import telemetry.InputSettings
import telemetry.InputSettingsEncoder
import telemetry.InputStats
import telemetry.InputStatsEncoder
import telemetry.InputStatus
import telemetry.InputStatusEncoder
import telemetry.InputSummary
import telemetry.InputSummaryEncoder
import telemetry.ModelDetails
import telemetry.ModelDetailsEncoder
import telemetry.ModelEvent
import telemetry.ModelEventEncoder
import telemetry.ModelInfo
import telemetry.ModelInfoEncoder
import telemetry.ModelMetrics
import telemetry.ModelMetricsEncoder
import telemetry.ModelOptions
import telemetry.ModelOptionsEncoder
import telemetry.ModelResult
import telemetry.ModelResultEncoder
import telemetry.ModelSettings
import telemetry.ModelSettingsEncoder
import telemetry.ModelStats
import telemetry.ModelStatsEncoder
import telemetry.ModelStatus
import telemetry.ModelStatusEncoder
import telemetry.ModelSummary
import telemetry.ModelSummaryEncoder
import telemetry.NetworkDetails
import telemetry.NetworkDetailsEncoder
import telemetry.NetworkEvent
import telemetry.NetworkEventEncoder
import telemetry.NetworkInfo
import telemetry.NetworkInfoEncoder
import telemetry.NetworkMetrics
import telemetry.NetworkMetricsEncoder
import telemetry.NetworkOptions
import telemetry.NetworkOptionsEncoder
import telemetry.NetworkResult
import telemetry.NetworkResultEncoder
import telemetry.NetworkSettings
import telemetry.NetworkSettingsEncoder
import telemetry.NetworkStats
import telemetry.NetworkStatsEncoder
import telemetry.NetworkStatus
import telemetry.NetworkStatusEncoder
import telemetry.NetworkSummary
import telemetry.NetworkSummaryEncoder
import telemetry.OutputDetails
import telemetry.OutputDetailsEncoder
import telemetry.OutputEvent
import telemetry.OutputEventEncoder
import telemetry.OutputInfo
import telemetry.OutputInfoEncoder
import telemetry.OutputMetrics
import telemetry.OutputMetricsEncoder
import telemetry.OutputOptions
import telemetry.OutputOptionsEncoder
import telemetry.OutputResult
import telemetry.OutputResultEncoder
import telemetry.OutputSettings
import telemetry.OutputSettingsEncoder
import telemetry.OutputStats
import telemetry.OutputStatsEncoder
import telemetry.OutputStatus
import telemetry.OutputStatusEncoder
import telemetry.OutputSummary
import telemetry.OutputSummaryEncoder
import telemetry.PipelineDetails
import telemetry.PipelineDetailsEncoder
import telemetry.PipelineEvent
import telemetry.PipelineEventEncoder
import telemetry.PipelineInfo
import telemetry.PipelineInfoEncoder
import telemetry.PipelineMetrics
import telemetry.PipelineMetricsEncoder
import telemetry.PipelineOptions
import telemetry.PipelineOptionsEncoder
import telemetry.PipelineResult
import telemetry.PipelineResultEncoder
import telemetry.PipelineSettings
import telemetry.PipelineSettingsEncoder
import telemetry.PipelineStats
import telemetry.PipelineStatsEncoder
import telemetry.PipelineStatus
import telemetry.PipelineStatusEncoder
import telemetry.PipelineSummary
import telemetry.PipelineSummaryEncoder
import telemetry.RuntimeInfo
import telemetry.RuntimeInfoEncoder
import telemetry.SessionDetails
import telemetry.SessionDetailsEncoder
import telemetry.SessionEvent
import telemetry.SessionEventEncoder
import telemetry.SessionInfo
import telemetry.SessionInfoEncoder
import telemetry.SessionMetrics
import telemetry.SessionMetricsEncoder
import telemetry.SessionOptions
import telemetry.SessionOptionsEncoder
import telemetry.SessionResult
import telemetry.SessionResultEncoder
import telemetry.SessionSettings
import telemetry.SessionSettingsEncoder
import telemetry.SessionStats
import telemetry.SessionStatsEncoder
import telemetry.SessionStatus
import telemetry.SessionStatusEncoder
import telemetry.SessionSummary
import telemetry.SessionSummaryEncoder
import telemetry.StorageDetails
import telemetry.StorageDetailsEncoder
import telemetry.StorageEvent
import telemetry.StorageEventEncoder
import telemetry.StorageInfo
import telemetry.StorageInfoEncoder
import telemetry.StorageMetrics
import telemetry.StorageMetricsEncoder
import telemetry.StorageOptions
import telemetry.StorageOptionsEncoder
import telemetry.StorageResult
import telemetry.StorageResultEncoder
import telemetry.StorageSettings
import telemetry.StorageSettingsEncoder
import telemetry.StorageStats
import telemetry.StorageStatsEncoder
import telemetry.StorageStatus
import telemetry.StorageStatusEncoder
import telemetry.StorageSummary
import telemetry.StorageSummaryEncoder
import telemetry.StreamDetails
import telemetry.StreamDetailsEncoder
import telemetry.StreamEvent
import telemetry.StreamEventEncoder
import telemetry.StreamInfo
import telemetry.StreamInfoEncoder
import telemetry.StreamMetrics
import telemetry.StreamMetricsEncoder
import telemetry.StreamOptions
import telemetry.StreamOptionsEncoder
import telemetry.StreamResult
import telemetry.StreamResultEncoder
import telemetry.StreamSettings
import telemetry.StreamSettingsEncoder
import telemetry.StreamStats
import telemetry.StreamStatsEncoder
import telemetry.StreamStatus
import telemetry.StreamStatusEncoder
import telemetry.StreamSummary
import telemetry.StreamSummaryEncoder

/**
 * Implements five small factory and lookup interfaces with fixed results, and holds the static SDK
 * wrappers and preference helpers in its companion. It has no fields, so every instance behaves
 * the same.
 */
class PlayFunctionManager : ValueResolver, InstanceConstructor, ValueSupplier, FlagSource, InstanceFactory {

    /**
     * The value is converted to Int before being returned, so callers may cast the Any result to
     * Int.
     */
    override fun get(): Any {
        // Reading the flag list makes sure its holder class is initialized.
        FlagRegistry.ALL
        return ga_2.s.a().n().toInt()
    }

    /**
     * Each call requests Dependency from the container first and then returns a new
     * ProvidedInstance.
     */
    override fun create(container: ComponentSource): Any {
        container.get(Dependency::class.java)
        return ProvidedInstance()
    }

    /**
     * Returns null for every pair of arguments, including nulls, so callers must supply their own
     * fallback.
     */
    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    /**
     * Each call returns a new, empty map that keeps insertion order.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * Registers one encoder per telemetry type: 14 families from Session through Storage with ten
     * variants each, plus RuntimeInfo, for 141 registrations in all. A new telemetry type needs
     * its own line here pairing the class with its encoder's INSTANCE.
     */
    fun configure(registry: TypedRegistry) {
        registry.registerListener(SessionInfo::class.java, SessionInfoEncoder.INSTANCE)
        registry.registerListener(SessionDetails::class.java, SessionDetailsEncoder.INSTANCE)
        registry.registerListener(SessionStats::class.java, SessionStatsEncoder.INSTANCE)
        registry.registerListener(SessionEvent::class.java, SessionEventEncoder.INSTANCE)
        registry.registerListener(SessionOptions::class.java, SessionOptionsEncoder.INSTANCE)
        registry.registerListener(SessionMetrics::class.java, SessionMetricsEncoder.INSTANCE)
        registry.registerListener(SessionSummary::class.java, SessionSummaryEncoder.INSTANCE)
        registry.registerListener(SessionResult::class.java, SessionResultEncoder.INSTANCE)
        registry.registerListener(SessionStatus::class.java, SessionStatusEncoder.INSTANCE)
        registry.registerListener(SessionSettings::class.java, SessionSettingsEncoder.INSTANCE)
        registry.registerListener(DeviceInfo::class.java, DeviceInfoEncoder.INSTANCE)
        registry.registerListener(DeviceDetails::class.java, DeviceDetailsEncoder.INSTANCE)
        registry.registerListener(DeviceStats::class.java, DeviceStatsEncoder.INSTANCE)
        registry.registerListener(DeviceEvent::class.java, DeviceEventEncoder.INSTANCE)
        registry.registerListener(DeviceOptions::class.java, DeviceOptionsEncoder.INSTANCE)
        registry.registerListener(DeviceMetrics::class.java, DeviceMetricsEncoder.INSTANCE)
        registry.registerListener(DeviceSummary::class.java, DeviceSummaryEncoder.INSTANCE)
        registry.registerListener(DeviceResult::class.java, DeviceResultEncoder.INSTANCE)
        registry.registerListener(DeviceStatus::class.java, DeviceStatusEncoder.INSTANCE)
        registry.registerListener(DeviceSettings::class.java, DeviceSettingsEncoder.INSTANCE)
        registry.registerListener(ModelInfo::class.java, ModelInfoEncoder.INSTANCE)
        registry.registerListener(ModelDetails::class.java, ModelDetailsEncoder.INSTANCE)
        registry.registerListener(ModelStats::class.java, ModelStatsEncoder.INSTANCE)
        registry.registerListener(ModelEvent::class.java, ModelEventEncoder.INSTANCE)
        registry.registerListener(ModelOptions::class.java, ModelOptionsEncoder.INSTANCE)
        registry.registerListener(ModelMetrics::class.java, ModelMetricsEncoder.INSTANCE)
        registry.registerListener(ModelSummary::class.java, ModelSummaryEncoder.INSTANCE)
        registry.registerListener(ModelResult::class.java, ModelResultEncoder.INSTANCE)
        registry.registerListener(ModelStatus::class.java, ModelStatusEncoder.INSTANCE)
        registry.registerListener(ModelSettings::class.java, ModelSettingsEncoder.INSTANCE)
        registry.registerListener(ImageInfo::class.java, ImageInfoEncoder.INSTANCE)
        registry.registerListener(ImageDetails::class.java, ImageDetailsEncoder.INSTANCE)
        registry.registerListener(ImageStats::class.java, ImageStatsEncoder.INSTANCE)
        registry.registerListener(ImageEvent::class.java, ImageEventEncoder.INSTANCE)
        registry.registerListener(ImageOptions::class.java, ImageOptionsEncoder.INSTANCE)
        registry.registerListener(ImageMetrics::class.java, ImageMetricsEncoder.INSTANCE)
        registry.registerListener(ImageSummary::class.java, ImageSummaryEncoder.INSTANCE)
        registry.registerListener(ImageResult::class.java, ImageResultEncoder.INSTANCE)
        registry.registerListener(ImageStatus::class.java, ImageStatusEncoder.INSTANCE)
        registry.registerListener(ImageSettings::class.java, ImageSettingsEncoder.INSTANCE)
        registry.registerListener(FrameInfo::class.java, FrameInfoEncoder.INSTANCE)
        registry.registerListener(FrameDetails::class.java, FrameDetailsEncoder.INSTANCE)
        registry.registerListener(FrameStats::class.java, FrameStatsEncoder.INSTANCE)
        registry.registerListener(FrameEvent::class.java, FrameEventEncoder.INSTANCE)
        registry.registerListener(FrameOptions::class.java, FrameOptionsEncoder.INSTANCE)
        registry.registerListener(FrameMetrics::class.java, FrameMetricsEncoder.INSTANCE)
        registry.registerListener(FrameSummary::class.java, FrameSummaryEncoder.INSTANCE)
        registry.registerListener(FrameResult::class.java, FrameResultEncoder.INSTANCE)
        registry.registerListener(FrameStatus::class.java, FrameStatusEncoder.INSTANCE)
        registry.registerListener(FrameSettings::class.java, FrameSettingsEncoder.INSTANCE)
        registry.registerListener(StreamInfo::class.java, StreamInfoEncoder.INSTANCE)
        registry.registerListener(StreamDetails::class.java, StreamDetailsEncoder.INSTANCE)
        registry.registerListener(StreamStats::class.java, StreamStatsEncoder.INSTANCE)
        registry.registerListener(StreamEvent::class.java, StreamEventEncoder.INSTANCE)
        registry.registerListener(StreamOptions::class.java, StreamOptionsEncoder.INSTANCE)
        registry.registerListener(StreamMetrics::class.java, StreamMetricsEncoder.INSTANCE)
        registry.registerListener(StreamSummary::class.java, StreamSummaryEncoder.INSTANCE)
        registry.registerListener(StreamResult::class.java, StreamResultEncoder.INSTANCE)
        registry.registerListener(StreamStatus::class.java, StreamStatusEncoder.INSTANCE)
        registry.registerListener(StreamSettings::class.java, StreamSettingsEncoder.INSTANCE)
        registry.registerListener(InputInfo::class.java, InputInfoEncoder.INSTANCE)
        registry.registerListener(InputDetails::class.java, InputDetailsEncoder.INSTANCE)
        registry.registerListener(InputStats::class.java, InputStatsEncoder.INSTANCE)
        registry.registerListener(InputEvent::class.java, InputEventEncoder.INSTANCE)
        registry.registerListener(InputOptions::class.java, InputOptionsEncoder.INSTANCE)
        registry.registerListener(InputMetrics::class.java, InputMetricsEncoder.INSTANCE)
        registry.registerListener(InputSummary::class.java, InputSummaryEncoder.INSTANCE)
        registry.registerListener(InputResult::class.java, InputResultEncoder.INSTANCE)
        registry.registerListener(InputStatus::class.java, InputStatusEncoder.INSTANCE)
        registry.registerListener(InputSettings::class.java, InputSettingsEncoder.INSTANCE)
        registry.registerListener(OutputInfo::class.java, OutputInfoEncoder.INSTANCE)
        registry.registerListener(OutputDetails::class.java, OutputDetailsEncoder.INSTANCE)
        registry.registerListener(OutputStats::class.java, OutputStatsEncoder.INSTANCE)
        registry.registerListener(OutputEvent::class.java, OutputEventEncoder.INSTANCE)
        registry.registerListener(OutputOptions::class.java, OutputOptionsEncoder.INSTANCE)
        registry.registerListener(OutputMetrics::class.java, OutputMetricsEncoder.INSTANCE)
        registry.registerListener(OutputSummary::class.java, OutputSummaryEncoder.INSTANCE)
        registry.registerListener(OutputResult::class.java, OutputResultEncoder.INSTANCE)
        registry.registerListener(OutputStatus::class.java, OutputStatusEncoder.INSTANCE)
        registry.registerListener(OutputSettings::class.java, OutputSettingsEncoder.INSTANCE)
        registry.registerListener(PipelineInfo::class.java, PipelineInfoEncoder.INSTANCE)
        registry.registerListener(PipelineDetails::class.java, PipelineDetailsEncoder.INSTANCE)
        registry.registerListener(PipelineStats::class.java, PipelineStatsEncoder.INSTANCE)
        registry.registerListener(PipelineEvent::class.java, PipelineEventEncoder.INSTANCE)
        registry.registerListener(PipelineOptions::class.java, PipelineOptionsEncoder.INSTANCE)
        registry.registerListener(PipelineMetrics::class.java, PipelineMetricsEncoder.INSTANCE)
        registry.registerListener(PipelineSummary::class.java, PipelineSummaryEncoder.INSTANCE)
        registry.registerListener(PipelineResult::class.java, PipelineResultEncoder.INSTANCE)
        registry.registerListener(PipelineStatus::class.java, PipelineStatusEncoder.INSTANCE)
        registry.registerListener(PipelineSettings::class.java, PipelineSettingsEncoder.INSTANCE)
        registry.registerListener(DetectorInfo::class.java, DetectorInfoEncoder.INSTANCE)
        registry.registerListener(DetectorDetails::class.java, DetectorDetailsEncoder.INSTANCE)
        registry.registerListener(DetectorStats::class.java, DetectorStatsEncoder.INSTANCE)
        registry.registerListener(DetectorEvent::class.java, DetectorEventEncoder.INSTANCE)
        registry.registerListener(DetectorOptions::class.java, DetectorOptionsEncoder.INSTANCE)
        registry.registerListener(DetectorMetrics::class.java, DetectorMetricsEncoder.INSTANCE)
        registry.registerListener(DetectorSummary::class.java, DetectorSummaryEncoder.INSTANCE)
        registry.registerListener(DetectorResult::class.java, DetectorResultEncoder.INSTANCE)
        registry.registerListener(DetectorStatus::class.java, DetectorStatusEncoder.INSTANCE)
        registry.registerListener(DetectorSettings::class.java, DetectorSettingsEncoder.INSTANCE)
        registry.registerListener(DownloadInfo::class.java, DownloadInfoEncoder.INSTANCE)
        registry.registerListener(DownloadDetails::class.java, DownloadDetailsEncoder.INSTANCE)
        registry.registerListener(DownloadStats::class.java, DownloadStatsEncoder.INSTANCE)
        registry.registerListener(DownloadEvent::class.java, DownloadEventEncoder.INSTANCE)
        registry.registerListener(DownloadOptions::class.java, DownloadOptionsEncoder.INSTANCE)
        registry.registerListener(DownloadMetrics::class.java, DownloadMetricsEncoder.INSTANCE)
        registry.registerListener(DownloadSummary::class.java, DownloadSummaryEncoder.INSTANCE)
        registry.registerListener(DownloadResult::class.java, DownloadResultEncoder.INSTANCE)
        registry.registerListener(DownloadStatus::class.java, DownloadStatusEncoder.INSTANCE)
        registry.registerListener(DownloadSettings::class.java, DownloadSettingsEncoder.INSTANCE)
        registry.registerListener(CacheInfo::class.java, CacheInfoEncoder.INSTANCE)
        registry.registerListener(CacheDetails::class.java, CacheDetailsEncoder.INSTANCE)
        registry.registerListener(CacheStats::class.java, CacheStatsEncoder.INSTANCE)
        registry.registerListener(CacheEvent::class.java, CacheEventEncoder.INSTANCE)
        registry.registerListener(CacheOptions::class.java, CacheOptionsEncoder.INSTANCE)
        registry.registerListener(CacheMetrics::class.java, CacheMetricsEncoder.INSTANCE)
        registry.registerListener(CacheSummary::class.java, CacheSummaryEncoder.INSTANCE)
        registry.registerListener(CacheResult::class.java, CacheResultEncoder.INSTANCE)
        registry.registerListener(CacheStatus::class.java, CacheStatusEncoder.INSTANCE)
        registry.registerListener(CacheSettings::class.java, CacheSettingsEncoder.INSTANCE)
        registry.registerListener(NetworkInfo::class.java, NetworkInfoEncoder.INSTANCE)
        registry.registerListener(NetworkDetails::class.java, NetworkDetailsEncoder.INSTANCE)
        registry.registerListener(NetworkStats::class.java, NetworkStatsEncoder.INSTANCE)
        registry.registerListener(NetworkEvent::class.java, NetworkEventEncoder.INSTANCE)
        registry.registerListener(NetworkOptions::class.java, NetworkOptionsEncoder.INSTANCE)
        registry.registerListener(NetworkMetrics::class.java, NetworkMetricsEncoder.INSTANCE)
        registry.registerListener(NetworkSummary::class.java, NetworkSummaryEncoder.INSTANCE)
        registry.registerListener(NetworkResult::class.java, NetworkResultEncoder.INSTANCE)
        registry.registerListener(NetworkStatus::class.java, NetworkStatusEncoder.INSTANCE)
        registry.registerListener(NetworkSettings::class.java, NetworkSettingsEncoder.INSTANCE)
        registry.registerListener(StorageInfo::class.java, StorageInfoEncoder.INSTANCE)
        registry.registerListener(StorageDetails::class.java, StorageDetailsEncoder.INSTANCE)
        registry.registerListener(StorageStats::class.java, StorageStatsEncoder.INSTANCE)
        registry.registerListener(StorageEvent::class.java, StorageEventEncoder.INSTANCE)
        registry.registerListener(StorageOptions::class.java, StorageOptionsEncoder.INSTANCE)
        registry.registerListener(StorageMetrics::class.java, StorageMetricsEncoder.INSTANCE)
        registry.registerListener(StorageSummary::class.java, StorageSummaryEncoder.INSTANCE)
        registry.registerListener(StorageResult::class.java, StorageResultEncoder.INSTANCE)
        registry.registerListener(StorageStatus::class.java, StorageStatusEncoder.INSTANCE)
        registry.registerListener(StorageSettings::class.java, StorageSettingsEncoder.INSTANCE)
        registry.registerListener(RuntimeInfo::class.java, RuntimeInfoEncoder.INSTANCE)
    }

    /**
     * The four instances are distinct objects with identical behaviour, since the class keeps no
     * state. Identity comparisons between them are false.
     */
    companion object {

        @JvmField
        val PRIMARY = PlayFunctionManager()

        @JvmField
        val SECONDARY = PlayFunctionManager()

        @JvmField
        val TERTIARY = PlayFunctionManager()

        @JvmField
        val QUATERNARY = PlayFunctionManager()

        /**
         * 0L is rejected as a session handle. Every SDK wrapper below calls this first, so a zero
         * handle never reaches the SDK. The IllegalArgumentException names the calling operation
         * through msg.
         */
        @JvmStatic
        fun checkSession(session: Long, msg: String) {
            if (session == 0L) {
                throw IllegalArgumentException("checkSession msg: $msg session is 0L, please check")
            }
        }

        /**
         * doubleClick reaches the SDK as 1 or 0. The result is true only when the SDK returns 0.
         * Unlike the other wrappers, this one logs nothing.
         */
        @JvmStatic
        fun sendMouseEvent(session: Long, x: Float, y: Float, z: Float, action: Int, doubleClick: Boolean): Boolean {
            checkSession(session, "mouseEvent")
            b.b(CoreManager.instance)
            val ret = SdkManager.sdk.androidMouseEvent(session, x, y, z, action, if (doubleClick) 1 else 0)
            return ret == 0
        }

        @JvmStatic
        fun sendMouseEventDefault(session: Long, x: Float, y: Float, z: Float, action: Int) {
            // The SDK's result is discarded here, so a rejected event is not reported to the
            // caller.
            sendMouseEvent(session, x, y, z, action, false)
        }

        /**
         * Strips [prefix] from [name] when [name] lies under it; returns [name] unchanged otherwise.
         */
        @JvmStatic
        fun tail(name: QualifiedName, prefix: QualifiedName): QualifiedName {
            // A name equal to the prefix, or any name checked against the root prefix, counts as
            // lying under it without a text comparison.
            val isSubpackage = if (name != prefix && !prefix.isRoot()) {
                val nameString = name.asString()
                val packageString = prefix.asString()
                // The character right after the prefix must be a dot, so "a.bc" is not taken to
                // lie under "a.b" even though its text starts with "a.b".
                nameString.startsWith(packageString) && nameString[packageString.length] == '.'
            } else {
                true
            }
            // A root prefix has nothing to strip, so the name comes back as it is; so does any
            // name outside the prefix.
            if (!isSubpackage || prefix.isRoot()) {
                return name
            }
            // The +1 skips the separating dot: name "a.b.c" with prefix "a.b" yields "c", and a
            // name equal to its prefix yields ROOT.
            return if (name == prefix) QualifiedName.ROOT else QualifiedName(
                name.asString().substring(prefix.asString().length + 1)
            )
        }

        /**
         * 设置播放方式
         */
        @JvmStatic
        fun setPlayMode(session: Long, mode: String): Boolean {
            // mode is passed to the SDK as given, with no check against known values. Returns true
            // only when the SDK returns 0.
            checkSession(session, "setPlayMode")
            b.b(CoreManager.instance)
            val ret = SdkManager.sdk.setPlayMode(session, mode)
            Log.d(
                "PlayFunctionManager",
                "setPlayMode $mode, ret：$ret"
            )
            return ret == 0
        }

        /**
         * The paths travel as JSON text under keys that contain spaces, and those keys are sent
         * exactly as written. Returns true only when the SDK returns 0.
         */
        @JvmStatic
        fun startRecord(session: Long, videoPath: String, picPath: String): Boolean {
            checkSession(session, "startRecord")
            val json = JSONObject()
            json.put("file name", videoPath)
            json.put("picture name", picPath)
            // The size value sent is 0 on every call; callers have no way to pass another.
            json.put("max single file size", 0)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.startRecord(session, json.toString())
            Log.d(
                "PlayFunctionManager",
                "startRecord: $session, ret：$ret"
            )
            return ret == 0
        }

        /**
         * filePath goes to the SDK as a plain string, not wrapped in JSON as in the asynchronous
         * capture call.
         */
        @JvmStatic
        fun captureFrame(session: Long, filePath: String): Boolean {
            checkSession(session, "capture")
            b.b(CoreManager.instance)
            val ret = SdkManager.sdk.capturePicture(session, filePath)
            Log.d(
                "PlayFunctionManager",
                "capture: $session, ret：$ret"
            )
            return ret == 0
        }

        /**
         * Maps a mode type from 0 to 5 to a page indexer, and padding is always set to the type
         * itself. Types 0 to 2 give a GridPageIndexer whose size and span are type + 1, so type 2
         * gives size 3 and span 3. Types 3 to 5 all use size 4 and span 4 but differ in indexer
         * class. Any other type throws IllegalArgumentException.
         */
        @JvmStatic
        fun createSoundMode(type: Int): PageIndexer = when(type){
            0 -> GridPageIndexer().apply { size = 1;span = 1;padding = type }
            1 -> GridPageIndexer().apply { size = 2;span = 2;padding = type }
            2 -> GridPageIndexer().apply { size = 3;span = 3;padding = type }
            3 -> OffsetPageIndexer().apply { size = 4;span = 4;padding = type }
            4 -> PairedPageIndexer().apply { size = 4;span = 4;padding = type }
            5 -> TriplePageIndexer().apply { size = 4;span = 4;padding = type }
            else -> throw IllegalArgumentException("not support modeType: $type")
        }

        /**
         * Logged at info level, unlike the debug-level logs of the recording and capture calls.
         */
        @JvmStatic
        fun closeSound(session: Long): Boolean {
            checkSession(session, "closeSound")
            b.b(CoreManager.instance)
            val ret = SdkManager.sdk.closeSound(session)
            Log.i(
                "PlayFunctionManager",
                "closeSound: $session, ret：$ret"
            )
            return ret == 0
        }

        /**
         * Picks the language to use. The configured default applies, or "en" when that setting is
         * empty or missing. The device language replaces it only when it appears in the
         * comma-separated supported list. Example: supported "en, fr ,de" with device "fr" gives
         * "fr"; with device "ja" the default is kept.
         */
        @JvmStatic
        fun getAppLanguage(): String {
            var appLanguage = ConfigReader.getValue("rs_push_default_language")
            if (TextUtils.isEmpty(appLanguage)) {
                appLanguage = "en"
            }
            val rs_push_support_language = ConfigReader.getValue("rs_push_support_language")
            Log.i("PushHelper", "default_language: " +
                    appLanguage + ", rs_push_support_language: " + rs_push_support_language)
            // Entries are trimmed, so spaces around commas do not stop a match. An empty setting
            // yields an empty list, which always keeps the default.
            val languages = if (TextUtils.isEmpty(rs_push_support_language)) emptyList() else rs_push_support_language!!.split(",").map { it.trim() }
            val appContextLanguage = LanguageUtils.getAppContextLanguage().language
            Log.i("PushHelper", "appContextLanguage: $appContextLanguage, support languages: $languages")
            // The match is an exact, case-sensitive comparison against the trimmed entries.
            val index = languages.indexOf(appContextLanguage)// 优先使用系统语言
            if (index != -1) {
                appLanguage = appContextLanguage
            }
            Log.i("PushHelper", "app_language should be: $appLanguage")
            // The assertion cannot fail: a null or empty default was replaced with "en" above, and
            // the device language is only taken after it matched a list entry.
            return appLanguage!!
        }

        /**
         * 停止录制
         */
        @JvmStatic
        fun stopRecord(sdkHandle: Long): Boolean {
            checkSession(sdkHandle, "stopRecord")
            b.b(CoreManager.instance)
            val ret = SdkManager.sdk.stopRecord(sdkHandle)
            Log.d(
                "PlayFunctionManager",
                "stopRecord: $sdkHandle, ret：$ret"
            )
            return ret == 0
        }

        /**
         * Logged at info level, matching closeSound. Returns true only when the SDK returns 0.
         */
        @JvmStatic
        fun openSound(session: Long): Boolean {
            checkSession(session, "openSound")
            b.b(CoreManager.instance)
            val ret = SdkManager.sdk.openSound(session)
            Log.i(
                "PlayFunctionManager",
                "openSound: $session, ret：$ret"
            )
            return ret == 0
        }

        /**
         * Unlike the other wrappers, this returns the SDK's raw Long rather than a success flag,
         * so callers must interpret the value themselves. callback is handed to the SDK together
         * with the JSON carrying the path, width and height.
         */
        @JvmStatic
        fun startAsyncCapture(session: Long, picturePath: String, width: Int, height: Int, callback: ImageSelectListener): Long {
            checkSession(session, "startAsyncCapture")
            val json = JSONObject()
            json.put("picture name", picturePath)
            json.put("picture name width", width)
            json.put("picture name height", height)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.startAsyncCapturePicture(session, json.toString(), callback)
            Log.d(
                "PlayFunctionManager",
                "startAsyncCapture ret: $ret   session: $session"
            )
            return ret
        }

        /**
         * proportion is sent wrapped as {"proportion": value}, and the log line prints that JSON.
         * Returns true only when the SDK returns 0.
         */
        @JvmStatic
        fun setVideoProportion(session: Long, proportion: String): Boolean {
            checkSession(session, "setVideoProportion")
            val json = JSONObject()
            json.put("proportion", proportion)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.setVideoProportion(session, json.toString())
            Log.d(
                "PlayFunctionManager",
                "setVideoProportion $json, ret：$ret"
            )
            return ret == 0
        }

        /**
         * stream is sent as {"stream type": value}. The log line puts the session in brackets so
         * calls on different sessions can be told apart.
         */
        @JvmStatic
        fun switchStreamType(session: Long, stream: String): Boolean {
            checkSession(session, "switchStreamType")
            val json = JSONObject()
            json.put("stream type", stream)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.switchStreamType(session, json.toString())
            Log.d(
                "PlayFunctionManager",
                "[$session] switchStreamType：$json, ret：$ret"
            )
            return ret == 0
        }
    }

}
