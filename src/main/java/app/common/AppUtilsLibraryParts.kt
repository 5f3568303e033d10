// Library internals that R8 merged into AppUtils (app.common), moved here unchanged from AppUtils.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package app.common

    override fun a(): Any {
        s2_2.a_5
        return ga_2.s.a().H()
    }

    /**
     * 解析设置JSON，未给出expires_at时按cache_duration（秒）计算过期时间
     */
    @Throws(JSONException::class)
    override fun d(timeProvider: z0_2, json: JSONObject): y4.e_2 {
        json.optInt("settings_version", 0)
        // Defaults to 3600 seconds and only matters when expires_at is absent.
        val cacheDuration = json.optInt("cache_duration", 3600)
        // getJSONObject and getString throw JSONException when "app" or any of these four keys is
        // missing, so such a payload fails the whole parse.
        val app = json.getJSONObject("app")
        app.getString("status")
        app.getString("url")
        app.getString("reports_url")
        app.getString("ndk_reports_url")
        app.optBoolean("update_required", false)
        val appData = y4.a_2(0)
        // "session" is required; max_custom_exception_events falls back to 8.
        val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        val sessionData = y4.c_2(maxCustomExceptionEvents)
        // "features" is required; collect_reports defaults to true and collect_anrs to false.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val featureFlags = y4.b(collectReports, collectAnrs)
        // Example: cache_duration 3600 with no expires_at gives now plus 3,600,000 ms. A present
        // expires_at is used unchanged, and optLong gives 0 if it is not a number.
        val cacheDurationSeconds = cacheDuration.toLong()
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDurationSeconds * 1000L + System.currentTimeMillis()
        }
        return y4.e_2(expiresAt, appData, sessionData, featureFlags)
    }

    override fun g(container: w_2): Any {
        return i6.c_2(container.a(i6.d_2::class.java), container.a(c6.d_2::class.java), container.a(c6.h_2::class.java))
    }


        @JvmField
        val UNLOCK_FAIL = kotlinx.coroutines.internal.s_2("UNLOCK_FAIL")

        @JvmField
        val LOCKED = kotlinx.coroutines.internal.s_2("LOCKED")

        @JvmField
        val UNLOCKED = kotlinx.coroutines.internal.s_2("UNLOCKED")

        /**
         * These wrap LOCKED and UNLOCKED, so those two must be declared, and so initialized, above
         * them.
         */
        @JvmField
        val EMPTY_LOCKED = kotlinx.coroutines.sync.a_2(LOCKED)

        @JvmField
        val EMPTY_UNLOCKED = kotlinx.coroutines.sync.a_2(UNLOCKED)


        /**
         * 以任务当前状态恢复协程；undispatched时在续体的线程上下文中直接恢复
         */
        @JvmStatic
        fun resumeCoroutine(state: vk.j0_2<*>, continuation: Continuation<Any?>, shouldSchedule: Boolean) {
            // out is read once and given to both e and g; a non-null e(out) makes the result a
            // failure, otherwise a success holding g(out).
            val out = state.j()
            val exception = state.e(out)
            val result: Result<Any?> = if (exception != null) Result.failure(exception) else Result.success(state.g(out))
            if (shouldSchedule) {
                // With shouldSchedule true the continuation must be a
                // kotlinx.coroutines.internal.e_2, or this cast throws ClassCastException.
                val dispatched = continuation as kotlinx.coroutines.internal.e_2<Any?>
                val delegate = dispatched.v
                val context = delegate.context
                // The context's previous value is saved; when it equals u_2.a_5 no completion is
                // made and the restore below always runs.
                val oldValue = kotlinx.coroutines.internal.u_2.c(context, dispatched.x)
                val undispatchedCompletion = if (oldValue !== kotlinx.coroutines.internal.u_2.a_5) {
                    vk.v_2.c(delegate, context, oldValue)
                } else {
                    null
                }
                // finally restores the saved value even when resumeWith throws, skipped only when
                // a completion exists and its g0() is false.
                try {
                    dispatched.v.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.g0()) {
                        kotlinx.coroutines.internal.u_2.a(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }


        /**
         * 校验参数后创建请求任务
         */
        @JvmStatic
        fun buildSignatureParams(
            accessKey: String?, secretKey: String?, region: String?, service: String?,
            srcPath: String?, time: String?, contentLength: Int, code: Int
        ) = run {
            // Intrinsics throws NullPointerException before any task is built when accessKey or
            // region is null.
            Intrinsics.checkNotNullParameter(accessKey, secretKey)
            Intrinsics.checkNotNullParameter(region, "param")
            TaskFactory.create(service, contentLength, srcPath, time, code)
        }

        @JvmStatic
        fun a0_2.isLazyType() = this.K0() is u_2

        /**
         * A u_2 gives its s; an i0_2 is its own lower and upper bound; anything else throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun a0_2.getLowerBound(): i0_2 {
            val type = this.K0()
            return when(type) {
                is u_2 -> type.s
                is i0_2 -> type
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Mirrors getLowerBound, taking t from a u_2.
         */
        @JvmStatic
        fun a0_2.getUpperBound(): i0_2 {
            val type = this.K0()
            return when(type) {
                is u_2 -> type.t
                is i0_2 -> type
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun Array<out Annotation>.wrapAnnotations(): ArrayList<bj.c_2> {
            // Sized to the array and filled in its order; forEach yields Unit, so run just hands
            // back out.
            val out = ArrayList<bj.c_2>(size)
            return forEach { out.add(bj.c_2(it)) }.run { out }
        }

        @JvmStatic
        fun Array<out Annotation>.findAnnotation(fqName: tj.c_2): bj.c_2? {
            var matchedAnnotation: Annotation? = null
            // Stops at the first match, so later annotations with the same name are ignored; null
            // when none match.
            for (annotation in this) {
                if (bj.b.a(dj.f_2.p(dj.f_2.l(annotation))).b() == fqName) {
                    matchedAnnotation = annotation
                    break
                }
            }
            return if (matchedAnnotation == null) null
            else bj.c_2(matchedAnnotation)
        }

        @JvmStatic
        fun createTypeSubstitutor(from: vi.e_2, to: yi.b): kk.t0 {
            from.r().size
            to.r().size
            kk.u0_2.b
            // Pairs by position and zip stops at the shorter list, so 3 and 2 parameters give 2
            // pairs; toMap keeps the last value for a repeated key.
            val typeArguments = from.r().map { it.i() } // `put` all type parameters as is
                .zip(to.r().map { cl.n_2.e(it.o()) }) // `typeArguments` are `put`
            val substitution = typeArguments.toMap()
            return kk.t0(substitution, false)
        }


        /**
         * 调用目标对象上的同名函数，另外支持hasOwnProperty
         */
        @JvmStatic
        fun callFunction(target: k_2, call: s_2, scope: v3_2, args: ArrayList<o_2>): o_2 {
            val name = call.r
            // A member with the called name wins, even over hasOwnProperty; a member that is not a
            // function throws IllegalArgumentException.
            if (target.j(name)) {
                val value = target.r(name)
                if (value !is i_2) {
                    throw IllegalArgumentException(String.format("%s is not a function", name))
                }
                return value.a(scope, args)
            }
            if ("hasOwnProperty" != name) {
                throw IllegalArgumentException(String.format("Object has no function %s", name))
            }
            s4_2.h("hasOwnProperty", 1, args)
            // args[0] is evaluated in scope and turned by g() into the key target.j tests; o_2.i
            // comes back when it is present, o_2.j otherwise.
            if (target.j(scope.b(args[0]).g())) {
                return o_2.i
            }
            return o_2.j
        }

