// Library internals that R8 merged into AlbumShareHelper (sellevia), moved here unchanged from AlbumShareHelper.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package sellevia

        @JvmField
        val barcodeProvider = k4_2()

        @JvmField
        val barcodeCollector = l4_2()


        @JvmStatic
        fun SortMode.toSortOrder(): Int {
            // Maps by ordinal, not by constant: ordinal 0 gives 3, 1 gives 1 and 2 gives 2, so
            // reordering the SortMode constants changes the result; any ordinal past 2 throws
            // NoWhenBranchMatchedException.
            return when (ordinal) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }

        }

        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            // A member is never special if its name is outside BuiltinMethods.names. It is special
            // at once if its fully qualified name is listed and it has no parameters. Otherwise it
            // can be special only as an overridable builtin, and then only if some member it
            // overrides is special.
            if (callableMemberDescriptor.name !in BuiltinMethods.names) return false
            if (SearchUtils.fqNameOf(callableMemberDescriptor) in BuiltinMethods.classNames
                && callableMemberDescriptor.valueParameters.isEmpty()
            ) {
                return true
            }

            if (!BuiltinsUtils.isOverridableBuiltin(callableMemberDescriptor)) return false

            // The recursion climbs the override chain and stops at a member with no overridden
            // descriptors, where any returns false.
            return callableMemberDescriptor.overriddenDescriptors.any { isSpecialBuiltinMember(it) }
        }


        @JvmStatic
        fun getSourceOf(d: DeclarationDescriptor): SourceElement? {
            var a: DeclarationDescriptor = d
            // Follows each fake override to the first member it overrides until a declared member
            // is reached, and returns that member's source. For example, a fake override of a fake
            // override of a real function yields the real function's source. A fake override that
            // overrides nothing gives null.
            while (a is CallableMemberDescriptor && a.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                var x = a.overriddenDescriptors
                a = x.firstOrNull() ?: return null
            }
            return a.source
        }



    override fun onFailure(e: Exception) {
        android.util.Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun get(): Any? {
        // touch the flag registry before reading the value
        FlagRegistry.flags
        return ga_2.s.a().l()
    }

    /**
     * A null passes through as null; any other value that is not a ByteArray throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return o as ByteArray?
    }

    override fun onRequest(url: Url) {}
    override fun onResponse(url: Url, list: List<*>?) {}


    fun isSameDeclaration(a: Descriptor?, b: Descriptor?, allowSameSource: Boolean, checkMutability: Boolean): Boolean {

       // Classes and package views match by fully qualified name, type parameters by owner and
       // index, other declarations by the checks below, and anything else only by equality.
       return when {
            a is ClassDescriptor && b is ClassDescriptor -> a.fqName == b.fqName

            a is TypeParameterDescriptor && b is TypeParameterDescriptor  -> {
                areEquivalentCallables(a, b, allowSameSource, DefaultEquivalence)
            }
             a is DeclarationDescriptor && b is DeclarationDescriptor  -> {
                 val kotlinTypeRefiner = KotlinTypeRefiner.Default

                 // The same descriptor skips every check and reaches true.
                 if(a != b)  {
                     if(a.name != b.name)
                         return false
                     if(checkMutability && a is PropertyDescriptor && b is PropertyDescriptor && a.isVar != b.isVar)
                         return false

                     // Two declarations in the same container pass only when allowSameSource is
                     // set and both resolve to the same source through getSourceOf.
                     if(a.containingDeclaration == b.containingDeclaration && (!allowSameSource || getSourceOf(a) != getSourceOf(b)))
                         return false
                     if(OverridingUtil.isExcluded(a) || OverridingUtil.isExcluded(b))  return false

                    var matcher =  matchesOwner(a, b, OverridingTypeMatcher, allowSameSource)
                     if (!matcher  ) return false
                     var context = OverridingContext(a, b, allowSameSource)
                     // Overridability must hold both ways, a by b and b by a, for the two to count
                     // as the same declaration.
                     var overridingChecker = OverridingChecker(context, kotlinTypeRefiner)
                     // 1 is the result code of an overridable match
                     if (overridingChecker.isOverridableBy(a, b, null, true).resultCode() != 1 ||
                         overridingChecker.isOverridableBy(b, a, null, true).resultCode() != 1) {
                         return false
                     }
                 }
                 true
            }
            a is PackageViewDescriptor && b is PackageViewDescriptor -> a.fqName == b.fqName
            else -> a == b
        }

    }


    fun areEquivalentCallables(a: TypeParameterDescriptor, b: TypeParameterDescriptor, allowSameSource: Boolean, equivalentCallables: (Descriptor?, Descriptor?) -> Boolean): Boolean {
        return when {
            a == b -> true
            // Two different type parameters of one owner never match. Otherwise the owners are
            // compared with the given function, then the positions: the second type parameter of
            // two matching functions, index 1 on both, counts as the same.
            a.containingDeclaration == b.containingDeclaration -> false
            !matchesOwner(a, b, equivalentCallables, allowSameSource) -> false
            else -> {
                var index1 = a.index
                var index2 = b.index
                index1 == index2
            }
        }
    }


    fun matchesOwner(a: Descriptor, b: Descriptor, equivalentCallables: (Descriptor?, Descriptor?) -> Boolean, allowSameSource: Boolean): Boolean {
        var containingDeclaration1 = a.containingDeclaration
        var containingDeclaration2 = b.containingDeclaration
         // If either container is a callable member, the containers are compared with
         // equivalentCallables. Otherwise isSameDeclaration is called on them with the mutability
         // check on. In this way the functions recurse outward through containers until classes or
         // packages settle the result.
         return if (containingDeclaration1 is CallableMemberDescriptor || containingDeclaration2 is CallableMemberDescriptor) {
            equivalentCallables(
                containingDeclaration1,
                containingDeclaration2
            )
        } else {
            isSameDeclaration(containingDeclaration1, containingDeclaration2, allowSameSource, true)
        }
    }
