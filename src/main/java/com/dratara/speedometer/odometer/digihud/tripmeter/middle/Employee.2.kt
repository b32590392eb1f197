package com.dratara.speedometer.odometer.digihud.tripmeter.middle

import com.chad.library.adapter.base.entity.MultiItemEntity
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.RealmObject

/**
 * Realm model row shown in an adapter as a multi-item entity. Every property has the same shape: a
 * plain backing field while unmanaged, native reads and writes once a Realm reference is attached.
 */
class Employee : RealmObject, MultiItemEntity, RealmObjectInternal {

    /**
     * Stays null until the object becomes managed. Every accessor checks it on each call, so the
     * same instance switches from field storage to database storage once attached.
     */
    private var io_realm_kotlin_objectReference: RealmObjectReference<com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee>? =
        null

    // Unmanaged objects keep values in the backing field; managed ones go through the Realm reference.
    var txt_origin: String? = null
        get() {
            // Read fresh on every get instead of cached, so a getter called after the object is
            // attached reads from the database, not the stale backing field.
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            return if (objectReference == null) field else {
                // The plain allocator is used for reads and never freed here. Only the setter's
                // tracking allocator needs an explicit free.
                val allocator: MemAllocator = JvmMemAllocator
                val nativeValue: realm_value_t = RealmInterop.realm_get_value_Kih35ds(
                    allocator,
                    objectReference.getObjectPointer(),
                    objectReference.propertyInfoOrThrow("txt_origin").getKey__EmY2nY()
                )
                // A null column comes back as a value of type NULL rather than a Kotlin null.
                // Checking the type first keeps .string from being read on a value that holds no
                // string.
                if (nativeValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null
                else RealmValue.box_impl(nativeValue).unbox_impl().string
            }
        }
        set(value) {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            if (objectReference == null) field = value else {
                // Throws if the object is no longer valid, for example after it was deleted or its
                // Realm was closed. This happens before any key lookup or native write.
                objectReference.checkValid()
                val key =
                    objectReference.propertyInfoOrThrow("txt_origin").getKey__EmY2nY()
                // The primary-key lookup needs the class metadata. A class without a primary key
                // gives null here, and then the guard below never fires.
                val metadata: ClassMetadata = objectReference.getMetadata()
                val primaryKeyProperty: PropertyMetadata? = metadata.getPrimaryKeyProperty()
                val primaryKey: PropertyKey? =
                    if (primaryKeyProperty != null) PropertyKey.box_impl(primaryKeyProperty.getKey__EmY2nY()) else null
                // Primary-key columns cannot be changed on a managed object. If this property were
                // the key, assigning it throws IllegalArgumentException naming "Class.property"
                // instead of writing.
                if (primaryKey != null && PropertyKey.equals_impl(key, primaryKey)) {
                    // The !! relies on the key having just been read from this same metadata, so
                    // the lookup is expected to find it.
                    val name = metadata.get_XxIY2SY(primaryKey.unbox_impl())!!.getName()
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.getClassName() + "." + name + "'"
                    )
                }
                // Native transport values are built in memory this allocator tracks. It must
                // outlive the write call and is released only afterwards.
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                // Null is written as an explicit null transport, so assigning null clears the
                // stored value instead of leaving the old one in place.
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.nullTransport_uWG8uMY()
                    )
                } else {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.stringTransport_ajuLxiE(value)
                    )
                }
                // Releases the native memory behind the transport. This has to come after
                // setValueTransportByKey, because the write reads from that memory.
                allocator.free()
            }
        }

    var txt_dest: String? = null
        get() {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            return if (objectReference == null) field else {
                val allocator: MemAllocator = JvmMemAllocator
                val nativeValue: realm_value_t = RealmInterop.realm_get_value_Kih35ds(
                    allocator,
                    objectReference.getObjectPointer(),
                    objectReference.propertyInfoOrThrow("txt_dest").getKey__EmY2nY()
                )
                // Same null-type check as txt_origin. An unset destination reads back as null, not
                // as an empty string.
                if (nativeValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null
                else RealmValue.box_impl(nativeValue).unbox_impl().string
            }
        }
        set(value) {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            if (objectReference == null) field = value else {
                // Same validity check as the other setters. A deleted or closed object fails here
                // before anything is written.
                objectReference.checkValid()
                val key =
                    objectReference.propertyInfoOrThrow("txt_dest").getKey__EmY2nY()
                val metadata: ClassMetadata = objectReference.getMetadata()
                val primaryKeyProperty: PropertyMetadata? = metadata.getPrimaryKeyProperty()
                val primaryKey: PropertyKey? =
                    if (primaryKeyProperty != null) PropertyKey.box_impl(primaryKeyProperty.getKey__EmY2nY()) else null
                // Same primary-key guard. It compares against the "txt_dest" key looked up just
                // above.
                if (primaryKey != null && PropertyKey.equals_impl(key, primaryKey)) {
                    val name = metadata.get_XxIY2SY(primaryKey.unbox_impl())!!.getName()
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.getClassName() + "." + name + "'"
                    )
                }
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.nullTransport_uWG8uMY()
                    )
                } else {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.stringTransport_ajuLxiE(value)
                    )
                }
                // Freed only after the write has consumed the transport.
                allocator.free()
            }
        }

    var txt_time_value: String? = null
        get() {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            return if (objectReference == null) field else {
                val allocator: MemAllocator = JvmMemAllocator
                val nativeValue: realm_value_t = RealmInterop.realm_get_value_Kih35ds(
                    allocator,
                    objectReference.getObjectPointer(),
                    objectReference.propertyInfoOrThrow("txt_time_value").getKey__EmY2nY()
                )
                // NULL-typed values map to Kotlin null before the string is unboxed.
                if (nativeValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null
                else RealmValue.box_impl(nativeValue).unbox_impl().string
            }
        }
        set(value) {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            if (objectReference == null) field = value else {
                // The object must still be valid before its time value is written.
                objectReference.checkValid()
                val key =
                    objectReference.propertyInfoOrThrow("txt_time_value").getKey__EmY2nY()
                val metadata: ClassMetadata = objectReference.getMetadata()
                val primaryKeyProperty: PropertyMetadata? = metadata.getPrimaryKeyProperty()
                val primaryKey: PropertyKey? =
                    if (primaryKeyProperty != null) PropertyKey.box_impl(primaryKeyProperty.getKey__EmY2nY()) else null
                // Guards against writing a primary-key column through this setter.
                if (primaryKey != null && PropertyKey.equals_impl(key, primaryKey)) {
                    val name = metadata.get_XxIY2SY(primaryKey.unbox_impl())!!.getName()
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.getClassName() + "." + name + "'"
                    )
                }
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.nullTransport_uWG8uMY()
                    )
                } else {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.stringTransport_ajuLxiE(value)
                    )
                }
                // Releases the transport memory after the write.
                allocator.free()
            }
        }

    var txt_distance_value: String? = null
        get() {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            return if (objectReference == null) field else {
                val allocator: MemAllocator = JvmMemAllocator
                val nativeValue: realm_value_t = RealmInterop.realm_get_value_Kih35ds(
                    allocator,
                    objectReference.getObjectPointer(),
                    objectReference.propertyInfoOrThrow("txt_distance_value").getKey__EmY2nY()
                )
                // A null column yields null, so callers must handle a missing distance.
                if (nativeValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null
                else RealmValue.box_impl(nativeValue).unbox_impl().string
            }
        }
        set(value) {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            if (objectReference == null) field = value else {
                // Validity check before writing the distance.
                objectReference.checkValid()
                val key =
                    objectReference.propertyInfoOrThrow("txt_distance_value").getKey__EmY2nY()
                val metadata: ClassMetadata = objectReference.getMetadata()
                val primaryKeyProperty: PropertyMetadata? = metadata.getPrimaryKeyProperty()
                val primaryKey: PropertyKey? =
                    if (primaryKeyProperty != null) PropertyKey.box_impl(primaryKeyProperty.getKey__EmY2nY()) else null
                // Same primary-key guard as the other string setters.
                if (primaryKey != null && PropertyKey.equals_impl(key, primaryKey)) {
                    val name = metadata.get_XxIY2SY(primaryKey.unbox_impl())!!.getName()
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.getClassName() + "." + name + "'"
                    )
                }
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.nullTransport_uWG8uMY()
                    )
                } else {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.stringTransport_ajuLxiE(value)
                    )
                }
                // Freed only after setValueTransportByKey has finished with the value.
                allocator.free()
            }
        }

    var txt_speed_value_mph: String? = null
        get() {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            return if (objectReference == null) field else {
                val allocator: MemAllocator = JvmMemAllocator
                val nativeValue: realm_value_t = RealmInterop.realm_get_value_Kih35ds(
                    allocator,
                    objectReference.getObjectPointer(),
                    objectReference.propertyInfoOrThrow("txt_speed_value_mph").getKey__EmY2nY()
                )
                // The mph value is nullable in storage and is returned as null when unset.
                if (nativeValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null
                else RealmValue.box_impl(nativeValue).unbox_impl().string
            }
        }
        set(value) {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            if (objectReference == null) field = value else {
                // Validity check before writing the mph value.
                objectReference.checkValid()
                val key =
                    objectReference.propertyInfoOrThrow("txt_speed_value_mph").getKey__EmY2nY()
                val metadata: ClassMetadata = objectReference.getMetadata()
                val primaryKeyProperty: PropertyMetadata? = metadata.getPrimaryKeyProperty()
                val primaryKey: PropertyKey? =
                    if (primaryKeyProperty != null) PropertyKey.box_impl(primaryKeyProperty.getKey__EmY2nY()) else null
                // Primary-key guard. It only throws if the schema marks this column as the key.
                if (primaryKey != null && PropertyKey.equals_impl(key, primaryKey)) {
                    val name = metadata.get_XxIY2SY(primaryKey.unbox_impl())!!.getName()
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.getClassName() + "." + name + "'"
                    )
                }
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.nullTransport_uWG8uMY()
                    )
                } else {
                    RealmObjectHelper.setValueTransportByKey_WQPMd18(
                        objectReference,
                        key,
                        allocator.stringTransport_ajuLxiE(value)
                    )
                }
                // Releases the native transport after the write.
                allocator.free()
            }
        }

    /**
     * This value is kept as a string like the others, so any numeric formatting is already done
     * before it is stored.
     */
    var txt_speed_value_kph: String? = null
        get() {
            val objectReference: RealmObjectReference<Employee>? = getIo_realm_kotlin_objectReference()
            return if (objectReference == null) field else {
                val allocator: MemAllocator = JvmMemAllocator
                val nativeValue: realm_value_t = RealmInterop.realm_get_value_Kih35ds(
                    allocator,
                    objectReference.getObjectPointer(),
                    objectReference.propertyInfoOrThrow("txt_speed_value_kph").getKey__EmY2nY()
                )
                // A NULL-typed value gives null here, so a missing kph reading is reported as
                // null, not as an empty string.
                if (nativeValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null
                else RealmValue.box_impl(nativeValue).unbox_impl().string
            }
        }
}
