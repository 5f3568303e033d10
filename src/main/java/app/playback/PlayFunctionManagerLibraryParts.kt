/*
 * Bundles five small service roles in one stateless class and adds a name-trimming helper. The
 * overrides act independently: get touches FlagRegistry before returning a converted lookup value,
 * create pulls a Dependency from the given container and returns a new ProvidedInstance, resolve
 * returns null, and construct hands out a new LinkedHashMap. configure fills a TypedRegistry with
 * one encoder singleton per telemetry type, 141 pairs in all. The companion holds four ready
 * instances of the class and tail, which strips a package prefix from a QualifiedName. No call
 * order is needed between members, because the class has no fields and none of them reads or
 * writes instance state.
 */
package app.playback

import com.google.android.gms.internal.measurement.ga_2
import components.ComponentSource
import components.InstanceFactory
import dependencies.Dependency
import factory.InstanceConstructor
import flags.FlagRegistry
import flags.FlagSource
import flags.ValueSupplier
import java.util.LinkedHashMap
import lookup.ValueResolver
import naming.QualifiedName
import provided.ProvidedInstance
import app.registry.TypedRegistry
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

// Library internals that R8 merged into PlayFunctionManager (component factories, flag lookup,
// telemetry encoder registration, qualified-name helper). Nothing on the app's job paths calls
// them and their ~150 library classes are not in the tree, so this file stays out of the build.

class PlayFunctionManagerLibraryParts : ValueResolver, InstanceConstructor, ValueSupplier, FlagSource, InstanceFactory {

    /**
     * The ValueSupplier role. The flag read comes first so that the holder's initialization always
     * precedes the chained lookup, and swapping the two statements would reverse that order.
     */
    override fun get(): Any {
        // Reading the flag list makes sure its holder class is initialized.
        FlagRegistry.ALL
        // The value from the chain is converted with toInt(), and the Int is boxed on return
        // because the signature promises Any, so callers must cast it back to read a number.
        return ga_2.s.a().n().toInt()
    }

    /**
     * The InstanceFactory role. Every call yields a new ProvidedInstance, so two calls with the
     * same container never return the same object.
     */
    override fun create(container: ComponentSource): Any {
        // The looked-up Dependency is not kept or passed on, and ProvidedInstance is built with no
        // arguments. If this lookup throws, the exception leaves create before any instance is
        // made.
        container.get(Dependency::class.java)
        return ProvidedInstance()
    }

    /**
     * The ValueResolver role. Both arguments are ignored, and null comes back for every input,
     * including two nulls, so a caller can never get a resolved string from this class.
     */
    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    /**
     * The InstanceConstructor role. A fresh, empty LinkedHashMap is returned on each call, so
     * entries later put in keep their insertion order and no map is shared between callers.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * Registers 141 type-to-encoder pairs on the given registry, each type once and each encoder
     * its INSTANCE singleton. Fourteen families of ten kinds come first, then RuntimeInfo alone.
     * To add a type, import it with its encoder and add one line here. Calling configure twice
     * hands every pair to the registry a second time, and what that does depends on
     * registerListener.
     */
    fun configure(registry: TypedRegistry) {
        // Every family lists its kinds in the same order, Info, Details, Stats, Event, Options,
        // Metrics, Summary, Result, Status, Settings, so a missing line shows up as a break in
        // that pattern.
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
        // Second family. This DeviceInfo is the telemetry one imported from the telemetry package,
        // so it is a different class from any device-info type elsewhere in the app.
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
        // Third family. Its ten lines follow the same kind order as the Session block above.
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
        // Fifth family. From here, Frame, Stream, Input and Output each take ten consecutive
        // lines.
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
        // Ninth family. The Pipeline and Detector blocks fill lines in the same ten-kind pattern.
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
        // Eleventh family. Download, Cache, Network and Storage complete the fourteen full
        // families.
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
        // Storage is the last full family. Its Settings line ends the 140 regular pairs.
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
        // RuntimeInfo is the only type registered without its nine sibling kinds, and it is the
        // 141st and final pair.
        registry.registerListener(RuntimeInfo::class.java, RuntimeInfoEncoder.INSTANCE)
    }

    /**
     * All four instances are created when the companion initializes. With no state in the class,
     * they behave the same and differ only by identity.
     */
    companion object {

        @JvmField
        val PRIMARY = PlayFunctionManagerLibraryParts()

        /**
         * This is a separate object from PRIMARY, so a reference check (===) tells the two apart
         * even though their behaviour matches.
         */
        @JvmField
        val SECONDARY = PlayFunctionManagerLibraryParts()

        /**
         * Same as the others: stateless, and reachable from Java as a static field.
         */
        @JvmField
        val TERTIARY = PlayFunctionManagerLibraryParts()

        /**
         * This is the fourth and last shared instance. No method chooses among the four, so
         * picking one over another changes only identity.
         */
        @JvmField
        val QUATERNARY = PlayFunctionManagerLibraryParts()

        /**
         * Strips [prefix] from [name] when [name] lies under it; returns [name] unchanged otherwise.
         */
        @JvmStatic
        fun tail(name: QualifiedName, prefix: QualifiedName): QualifiedName {
            // Decides whether name lies strictly under prefix. The else branch treats an equal
            // name, or any name with a root prefix, as lying under it. The check is on characters,
            // so for prefix "a.b", name "a.b.c" passes because index 3 is '.', while "a.bc" fails
            // because index 3 is 'c'.
            val isSubpackage = if (name != prefix && !prefix.isRoot()) {
                val nameString = name.asString()
                val packageString = prefix.asString()
                // startsWith is checked first, and && short-circuits, so a name shorter than the
                // prefix never reaches the index read.
                nameString.startsWith(packageString) && nameString[packageString.length] == '.'
            } else {
                true
            }
            // A root prefix returns name whole, because there is nothing to strip, and a name
            // outside the prefix is also returned as is.
            if (!isSubpackage || prefix.isRoot()) {
                return name
            }
            // An equal name becomes ROOT. Otherwise the prefix and its dot are cut off, so "a.b.c"
            // under "a.b" drops the first 4 characters (3 for "a.b" plus 1 for the dot) and yields
            // "c".
            return if (name == prefix) QualifiedName.ROOT else QualifiedName(
                name.asString().substring(prefix.asString().length + 1)
            )
        }
    }

}
