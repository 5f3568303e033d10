// Library internals that R8 merged into RecordUtil (app.video), moved here unchanged from RecordUtil.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package app.video


        @JvmStatic
        fun visitClassAnnotations(klass: Class<*>, visitor: BinaryClass.AnnotationVisitor) {
            // Only annotations declared directly on the class are visited, not inherited ones.
            // visitEnd is called even when there are none.
            for (annotation in klass.declaredAnnotations) {
                visitAnnotation(visitor, annotation)
            }
            visitor.visitEnd()
        }

        @JvmStatic
        fun visitAnnotation(visitor: BinaryClass.AnnotationVisitor, annotation: Annotation) {
            val annotationClass = annotation.annotationClass.java
            // A null visitor means this annotation's arguments are skipped.
            val annotationVisitor = visitor.visitAnnotation(
                ReflectClassUtils.classIdOf(annotationClass),
                AnnotationSource(annotation)
            )
            if (annotationVisitor != null) {
                visitAnnotationArguments(annotationVisitor, annotation, annotationClass)
            }
        }

        @JvmStatic
        fun visitAnnotationArguments(
            visitor: BinaryClass.AnnotationArgumentVisitor,
            annotation: Annotation,
            annotationClass: Class<*>
        ) {
            // Each declared method of an annotation type is one element, and invoking it yields
            // the element's value. Only IllegalAccessException skips an element. Other invocation
            // failures propagate.
            for (method in annotationClass.declaredMethods) {
                val value = try {
                    method.invoke(annotation)!!
                } catch (ex: IllegalAccessException) {
                    // Inaccessible members are skipped
                    continue
                }
                val argumentName = SimpleName.identifier(method.name)
                visitAnnotationArgument(visitor, argumentName, value)
            }
            visitor.visitEnd()
        }

        private fun visitAnnotationArgument(
            visitor: BinaryClass.AnnotationArgumentVisitor,
            argumentName: SimpleName,
            value: Any
        ) {
            // Class is checked before the constant table, so class literals never reach
            // visitConstant. Any type matched by no branch throws.
            val clazz: Class<*> = value.javaClass
            when {
                clazz == Class::class.java -> visitor.visitClassLiteral(argumentName, classToClassId(value as Class<*>))
                clazz in ConstantTypes.classes -> visitor.visitConstant(value, argumentName)
                Enum::class.java.isAssignableFrom(clazz) -> {
                    // Enum entries with bodies are subclasses of the enum
                    val enumClass = when {
                        clazz.isEnum -> clazz
                        else -> clazz.enclosingClass
                    }
                    visitor.visitEnum(
                        argumentName,
                        ReflectClassUtils.classIdOf(enumClass),
                        SimpleName.identifier((value as Enum<*>).name)
                    )
                }
                Annotation::class.java.isAssignableFrom(clazz) -> {
                    // Annotation instances are proxies implementing exactly one interface, the
                    // annotation type. single() throws if that does not hold.
                    val annotationArgumentClass = clazz.interfaces.single()
                    val nestedVisitor = visitor.visitAnnotation(
                        ReflectClassUtils.classIdOf(annotationArgumentClass),
                        argumentName
                    ) ?: return
                    visitAnnotationArguments(nestedVisitor, value as Annotation, annotationArgumentClass)
                }
                clazz.isArray -> {
                    // A null array visitor skips the whole array, including its visitEnd.
                    val arrayVisitor = visitor.visitArray(argumentName) ?: return
                    val arrayType = clazz.componentType
                    when {
                        arrayType.isEnum -> {
                            // The id comes from the array's component type, so entries with bodies
                            // still report the declared enum.
                            val enumClassId = ReflectClassUtils.classIdOf(arrayType)
                            (value as Array<*>).forEach {
                                arrayVisitor.visitEnum(enumClassId, SimpleName.identifier((it as Enum<*>).name))
                            }
                        }
                        arrayType == Class::class.java -> (value as Array<*>).forEach { arrayVisitor.visitClassLiteral(classToClassId(it as Class<*>)) }
                        Annotation::class.java.isAssignableFrom(arrayType) -> (value as Array<*>).forEach {
                            // return@forEach skips only this element, and the rest of the array is
                            // still visited.
                            val elementVisitor = arrayVisitor.visitAnnotation(ReflectClassUtils.classIdOf(arrayType)) ?: return@forEach
                            visitAnnotationArguments(elementVisitor, it as Annotation, arrayType)
                        }
                        else -> (value as Array<*>).forEach { arrayVisitor.visitConstant(it) }
                    }
                    arrayVisitor.visitEnd()
                }
                else -> throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $value")
            }
        }

        @JvmStatic
        fun classToClassId(klass: Class<*>): ClassLiteral {
            // Strips array dimensions first. For example, String[][] yields String's id with
            // dimensions 2.
            var currentClass = klass
            var dimensions = 0
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }

            return when {
                currentClass.isPrimitive -> {
                    when (currentClass) {
                        // void maps to Unit.
                        Void.TYPE -> ClassLiteral(
                            QualifiedClassId.topLevel(BuiltinNames.Names.unit.toQualifiedName()),
                            dimensions
                        )
                        else -> {
                            val rootPrimitive = JvmPrimitive.get(currentClass.name).primitiveType()
                            // One dimension is folded into the primitive array type. For example,
                            // int[][] becomes the int array type name with dimensions 1, and int[]
                            // becomes it with dimensions 0.
                            if (dimensions > 0) {
                                ClassLiteral(QualifiedClassId.topLevel(rootPrimitive.arrayTypeName.value), dimensions - 1)
                            } else {
                                ClassLiteral(QualifiedClassId.topLevel(rootPrimitive.typeName.value), dimensions)
                            }
                        }
                    }
                }
                else -> {
                    val javaClassId = ReflectClassUtils.classIdOf(currentClass)
                    // A null mapping means there is no Kotlin counterpart, and the Java id is
                    // kept.
                    val kotlinClassId = JavaToKotlinMap.mapJavaToKotlin(javaClassId.asSingleName())
                    ClassLiteral(kotlinClassId ?: javaClassId, dimensions)
                }
            }
        }
    }

    override fun createProvider(container: ComponentContainer): Any {
        return DependencyProvider(container.get(ComponentDependency::class.java))

    /**
     * Monotonic time since boot, including sleep. Unlike currentTimeMillis, it does not jump when
     * the wall clock is changed.
     */
    fun getElapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    override fun sampleCount(): Any = ga_2.s.a().d().toInt()

