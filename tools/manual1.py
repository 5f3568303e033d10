import re,sys
R=[
('app/selrovia/ElbeRoZoneRepository.kt','DataApiManager.apiManager.deviceParamApi().let','DataApiManager.apiManager.deviceService.let'),
('app/selrovia/IntrusionZoneRepository.kt','DataApiManager.apiManager.deviceParamApi().let','DataApiManager.apiManager.deviceService.let'),
('app/fenvatec/listeners2/DispatchingClickListener.kt','DataApiManager.apiManager!!.dataStore\n','DataApiManager.apiManager\n'),
('app/delauth/UserManager.kt','DataApiManager.dataStore.fetch(key)','DataApiManager.apiManager.userService.sendVerificationEmail(key)'),
('app/client/ClientFactory.java','DataApiManager.instance.getService().fetch()','DataApiManager.apiManager.getAccountService().getShareDevices()'),
('app/device/param/MirrorRequests.kt','DataApiManager.apiManager.dataApi()','DataApiManager.apiManager.deviceService'),
('app/device/param/MirrorRequests.kt','dataApi.requestDeviceParam(did, jsonBody)','dataApi.setDeviceParam(did, jsonBody)'),
('app/device/preview/JalveZaViewModel.kt','val apiProvider = DataApiManager.apiProvider','val apiProvider = DataApiManager.apiManager.deviceService'),
('app/device/preview/JalveZaViewModel.kt','apiProvider.generalService().getParamRange(did, rangeBody)','apiProvider.setDeviceParam(did, rangeBody)'),
('app/device/preview/JalveZaViewModel.kt','apiProvider.generalService().getParam(did, upgradeBody)','apiProvider.setDeviceParam(did, upgradeBody)'),
('app/login2/LoginBackgroundAuth.kt','DataApiManager.requestService\n                    .post(json)','DataApiManager.apiManager.userService\n                    .authByToken(json)'),
('com/module/fenvatec/functionsettings/bellazo/BellaZoViewModel.kt','val api = DataApiManager.getInstance().api','val api = DataApiManager.apiManager.deviceService'),
('com/module/fenvatec/functionsettings/bellazo/BellaZoViewModel.kt','        api.setParam(','        api.setDeviceParam('),
('com/module/fenvatec/general/sdcardstorage/SDCardStorageFormatFragment.kt','val apiManager = DataApiManager.getInstance().apiManager','val apiManager = DataApiManager.apiManager'),
('com/module/fenvatec/general/sdcardstorage/SDCardStorageFormatFragment.kt','apiManager.settingService()\n            .startStorageFormat(','apiManager.deviceService\n            .setDeviceParam('),
('com/module/fenvatec/general/sdcardstorage/SDCardStorageFormatFragment.kt','apiManager.settingService()\n            .getStorageFormatProgress(','apiManager.deviceService\n            .setDeviceParam('),
('com/module/basicfunction/lullaby/LullabiesViewModel.kt','val apiClient = ApiClient.manager','val apiClient = DataApiManager.apiManager'),
('com/module/basicfunction/lullaby/LullabiesViewModel.kt','apiClient.getLullabyApi().getRange(did, rangeJson)','apiClient.deviceService.setDeviceParam(did, rangeJson)'),
('com/module/basicfunction/lullaby/LullabiesViewModel.kt','apiClient.getLullabyApi().getLullabies(did,','apiClient.deviceService.setDeviceParam(did,'),
('com/module/basicfunction/lullaby/LullabiesViewModel.kt','import connection.ApiClient\n',''),
('com/module/fenvatec/subpage/SubPageFragment.kt','val client = ServiceHolder.client','val client = DataApiManager.apiManager'),
('com/module/fenvatec/subpage/SubPageFragment.kt','client.settingService().getRange(','client.deviceService.setDeviceParam('),
('com/module/fenvatec/subpage/SubPageFragment.kt','client.settingService().getSettings(','client.deviceService.setDeviceParam('),
('app/ui/listener/MultiClickListener.kt','CoreManager.instance!!.dataApi.client.getTerminalApi().setTerminalTrust(body)','DataApiManager.apiManager.userService.setTerminalTrust(body)'),
('app/ui/listener/MultiClickListener.kt','CoreManager.instance!!.dataApi.client.getTerminalApi().deleteTerminal(body)','DataApiManager.apiManager.userService.deleteTerminal(body)'),
('app/ui/bridge/ClickDispatcher2.kt','CoreManager.instance!!.client.feedbackService().uploadLog(jsonFeedback)','DataApiManager.apiManager.userService.uploadLog(jsonFeedback)'),
]
import os
for f,a,b in R:
    s=open(f).read()
    n=s.count(a)
    if n==0: print('MISSING',f,repr(a[:60])); continue
    s=s.replace(a,b)
    if 'DataApiManager' in b and 'import app.connection.DataApiManager' not in s:
        s=re.sub(r'^(package [\w.]+;?\n)',r'\1\nimport app.connection.DataApiManager'+(';' if f.endswith('.java') else '')+'\n',s,count=1,flags=re.M)
    open(f,'w').write(s); print('ok',n,f)
