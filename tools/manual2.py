import re,os
os.chdir('/work/main/src/main/java')
BARE=['spotlightRepository','authManager','babyModeRepository','privacyModeRequestHandler','userSession','taskQueue','rablightRequests','eventBus.value','dataApiManager','deviceParamService','pushService','friendRepository()','deviceRepository()','shareManager()','fileStore']
files='''app/device/preview/SpotlightResultHandler.kt app/device/preview/UpgradeAllViewModel.kt app/device/preview/BabyModeFunction.kt app/device/preview/PrivacyModeSetHandler.kt app/device/preview/JalveZaViewModel.kt app/device/preview/SpotlightFunction.kt app/device/preview/RABlightFunction.kt app/device/preview/RABlightSetHandler.kt panorama/StitchRequestMapper.kt panorama/TurnSelectListener.kt account/AuthenticationDialogListener.kt account/DeleteAccountCallback.kt account/DeleteAccountDialogListener.kt app/wdr/ViewClickDispatcher.kt com/client/doorbell/call/DoorbellCallViewModel.kt com/module/device/devicelist/DeviceListViewModel.kt app/doorbell/handlers/ClickActionListener.kt app/doorbell/handlers/ClickHandler.kt app/lanlanex/LanlaNexSaveController.kt'''.split()
CMT=re.compile(r'^\s*//.*(lazy|lazily|[Ii]nitiali[sz]es the repository|touched|resolve the device param)')
for f in files:
    L=open(f).read().split('\n'); out=[]; n=0
    for i,l in enumerate(L):
        m=re.match(r'^\s*CoreManager\.(instance|core)!!\.(.+?)\s*$',l)
        if m and m.group(2) in BARE:
            if out and CMT.match(out[-1]): out.pop()
            n+=1; continue
        out.append(l)
    s='\n'.join(out)
    body=re.sub(r'^import .*$','',s,flags=re.M)
    if not re.search(r'\bCoreManager\b',body): s=re.sub(r'^import app\.connection\.CoreManager\n','',s,flags=re.M)
    open(f,'w').write(s); print(n,f)
R=[
('uiactions/DialogActionListener.kt','val clientFactory = CoreManager.instance!!.clientFactory()','CoreManager.instance!!.httpClient'),
('uiactions/DialogActionListener.kt','clientFactory.createRequest(','ClientFactory.createRequest('),
('app/click2/LullabyRenameCallback.kt','CoreManager.instance!!.deviceService\n                    .setLullabyChannel(','CoreManager.instance!!.deviceManager\n                    .updateLullaby('),
('app/ui/listener/DialogActionClickListener.kt','CoreManager.instance!!.apiClient()','CoreManager.instance!!.apiService'),
('app/ui/listener/DialogActionClickListener.kt','DeviceNchRequests.rename(deviceId, newName)','DeviceNchRequests.setDeviceName(deviceId, newName)'),
('app/ui/clicks/ClickDispatcher.kt','val httpClient = CoreManager.instance!!.httpClient','CoreManager.instance!!.httpClient'),
('app/ui/clicks/ClickDispatcher.kt','httpClient.acceptShare(json)','DataApiManager.apiManager.accountService.acceptShare(json)'),
('app/alert/state/BasePlayViewModel.kt','        androidx.core.app.b.b(CoreManager.DEFAULT)\n',''),
('com/module/albums/fragment/viewpager/VideoPagerFragment.kt','        androidx.core.app.b.b(CoreManager.DEFAULT)\n',''),
('app/stream/SnapshotManager.kt','            androidx.core.app.b.b(CoreManager.sdkLoader)\n',''),
('app/playback/callbacks/ItemClickListener.kt','                        val deviceParamApi = CoreManager.instance!!.deviceParamApi\n',''),
('app/playback/PlayFunctionManager.kt','CoreManager.instance!!.sdkApi()','CoreManager.instance!!'),
('app/message/callbacks/PendingAction.kt','CoreManager.instance!!.messageRequester.','CoreManager.instance!!.deviceRegistry.'),
('app/ipc/ui2/StatusCodeAction.kt','CoreManager.instance!!.accountStore.value!!.getDeviceUpgrade(','CoreManager.instance!!.accountStore.getDeviceUpgrade('),
('app/ipc/ui2/ClickActionHandler.kt','deviceManager.buildChannelRequest(','LullabyManager.createRequest('),
('app/ipc/ui2/ClickActionHandler.kt','CoreManager.instance!!.deviceInfoManager\n','CoreManager.instance!!\n'),
('app/doorbell/handlers/ClickHandler.kt','CoreManager.instance!!.deviceApiLazy.value\n','CoreManager.instance!!.accountStore\n'),
('app/device/preview/SirenAlarmFunction.kt','CoreManager.instance!!.sirenAlarmRepository.','CoreManager.instance!!.alarmSirenRepository.'),
('app/lullaby2/LullabyRepository.kt','CoreManager.instance!!.deviceManager.setChannel(','CoreManager.instance!!.deviceManager.updateLullaby('),
('com/module/basicfunction/FunctionApplicationHelper.kt','CoreManager.instance!!.pool.value','CoreManager.instance!!.alarmSirenRepository'),
('com/module/basicfunction/lullaby/LullabiesViewModel.kt','CoreManager.instance!!.getLullabyProtocol()','CoreManager.instance!!.deviceManager'),
('com/module/basicfunction/lullaby/LullabiesViewModel.kt','protocol.toSetChannelJson(','LullabyManager.createRequest('),
('com/module/basicfunction/lullaby/LullabiesFragment.kt','CoreManager.instance!!.deviceApi().setChannel(','CoreManager.instance!!.deviceManager.updateLullaby('),
('com/module/basicfunction/fragment/ptz/PTZCtrlViewModel.kt','CoreManager.instance!!.sessionStore.value','CoreManager.instance!!.sessionStore'),
('com/module/basicfunction/fragment/mirror/BaseMirrorFragment.kt','CoreManager.instance!!.mirrorRepository.value.getMirror(','CoreManager.instance!!.mirrorRequests.requestMirror('),
('com/module/basicfunction/fragment/BaseDownloadFileFragment.kt','manager.dataRepository','manager.feedbackOwner'),
('com/module/device/add/common/ParseQrCodeCoroutine.kt','    // The returned repository is unused; the !! throws if CoreManager.instance is not set.\n    CoreManager.instance!!.getDeviceRepository()','    // The !! throws if CoreManager.instance is not set.\n    CoreManager.instance!!'),
('com/module/device/add/wired/pre/SearchWiredDeviceFragment.kt','CoreManager.instance!!.taskRunner.value as MultiSearchManager','CoreManager.instance!!.taskRunner'),
('app/doorbell/playback/PlaybackClickHandler.kt','manager.getHttpClient()','manager.httpClient'),
]
IMP={'ClientFactory.createRequest(':'app.client.ClientFactory','LullabyManager.createRequest(':'app.lullaby.LullabyManager','DataApiManager.apiManager':'app.connection.DataApiManager'}
for f,a,b in R:
    s=open(f).read(); n=s.count(a)
    if n==0: print('MISSING',f,repr(a[:50])); continue
    s=s.replace(a,b)
    for k,v in IMP.items():
        if k in b and ('import '+v) not in s:
            s=re.sub(r'^(package [\w.]+;?\n)',r'\1\nimport '+v+'\n',s,count=1,flags=re.M)
    open(f,'w').write(s); print('ok',n,f)
