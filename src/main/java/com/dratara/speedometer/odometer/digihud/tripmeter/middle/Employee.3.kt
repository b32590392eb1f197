package com.dratara.speedometer.odometer.digihud.tripmeter.middle

import com.chad.library.adapter.base.entity.MultiItemEntity
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

open class Employee : RealmObject, MultiItemEntity, RealmObjectInternal {
    // Unmanaged objects use the backing field; managed ones read the value from Realm.
    var sessionID: Long = 0
        get() {
            // io_realm_kotlin_objectReference is null until Realm manages this instance. Until
            // then, reads and writes stay in the Kotlin backing field and never touch native
            // storage.
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // Reads go through the plain JvmMemAllocator and nothing is freed afterwards. Only
                // the setters create a tracking allocator that needs an explicit free().
                val allocator: MemAllocator = JvmMemAllocator
                // propertyInfoOrThrow looks the column up by the Kotlin property name "sessionID".
                // That name must match the entry in io_realm_kotlin_schema, or the lookup throws.
                val value: realm_value_t = RealmInterop.realm_get_value(
                    allocator,
                    objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("sessionID").key
                )
                // Realm stores sessionID as a non-nullable INT column, so a null value is not
                // expected here; the !! turns an unexpected null into a NullPointerException
                // instead of silently returning 0.
                val isNull = value.type == ValueType.RLM_TYPE_NULL.nativeValue
                (if (isNull) null else RealmValue(value).value.integer)!!
            }
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                // checkValid fails fast when the managed object has been deleted or its Realm
                // closed, before any property lookup or native write is attempted.
                objectReference.checkValid()
                val key: PropertyKey = objectReference.propertyInfoOrThrow("sessionID").key
                val metadata: ClassMetadata = objectReference.metadata
                val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                val primaryKey: PropertyKey? = primaryKeyProperty?.key
                // Realm forbids changing a primary key after the object is managed, so the setter
                // rejects it before writing. The companion declares no primary key, so with the
                // current schema this check never throws for sessionID.
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.className + "." + name + "'"
                    )
                }
                // The tracking allocator owns the native memory behind the transport value. It has
                // to stay alive until setValueTransportByKey has copied the value into Realm, and
                // only then may it be freed.
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.longTransport(value))
                // If setValueTransportByKey throws, this line is skipped and the tracked memory is
                // not released, because the call is not wrapped in try/finally.
                allocator.free()
            }
        }

    // Unmanaged objects use the backing field; managed ones read the value from Realm.
    var dateToday: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val allocator: MemAllocator = JvmMemAllocator
                val value: realm_value_t = RealmInterop.realm_get_value(
                    allocator,
                    objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("dateToday").key
                )
                // dateToday is declared nullable in the schema, so a stored NULL comes back as
                // Kotlin null rather than an empty string.
                val isNull = value.type == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) null else RealmValue(value).value.string
            }
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                // Same validity check as the sessionID setter: writing to an invalidated managed
                // object throws here instead of inside native code.
                objectReference.checkValid()
                val key: PropertyKey = objectReference.propertyInfoOrThrow("dateToday").key
                val metadata: ClassMetadata = objectReference.metadata
                val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                val primaryKey: PropertyKey? = primaryKeyProperty?.key
                // The primary-key guard is repeated for each property, so every setter can refuse
                // updates to the key column on its own.
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException(
                        "Cannot update primary key property '" + objectReference.className + "." + name + "'"
                    )
                }
                // A fresh tracking allocator is created for every write and freed once the value
                // has been stored, so native buffers are not shared between setter calls.
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                // A null assignment is written as an explicit Realm NULL. Any other value is
                // passed as a string transport, so the column can be cleared as well as set.
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
                } else {
                    RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(value))
                }
                // Freed after the value is handed to Realm. As with sessionID, an exception thrown
                // by the write skips this call.
                allocator.free()
            }
        }

    /**
     * Realm sets this reference when the object is copied into a Realm or read from one. The
     * accessors above use it to decide between field storage and native storage.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<Employee>? = null

    /**
     * The companion is the hook Realm uses to find this model's class, name, fields, primary key
     * and schema without reflection.
     */
    companion object Companion : RealmObjectCompanion {
        override var io_realm_kotlin_class: KClass<Employee> = Employee::class

        override var io_realm_kotlin_className: String = "Employee"

        /**
         * Realm fills this map of property accessors at runtime. Reading it before that happens
         * throws UninitializedPropertyAccessException.
         */
        override lateinit var io_realm_kotlin_fields: Map<String, KMutableProperty1<RealmObject, Any?>>

        /**
         * False marks Employee as a top-level object that can exist on its own, not one embedded
         * inside a parent object.
         */
        override var io_realm_kotlin_isEmbedded: Boolean = false

        /**
         * Null means Employee has no primary key, so several stored rows may hold the same id or
         * sessionID.
         */
        override var io_realm_kotlin_primaryKey: KMutableProperty1<Employee, Any?>? = null

        /**
         * Realm calls this to build instances when it materialises query results, so Employee must
         * keep a no-argument constructor.
         */
        override fun io_realm_kotlin_newInstance(): Any {
            return Employee()
        }

        /**
         * The schema is matched column by column against the Realm file. Renaming, retyping or
         * changing the nullability of an entry here without a migration makes opening an existing
         * file fail.
         */
        override fun io_realm_kotlin_schema(): Any {
            // The count passed to ClassInfo.create must equal the number of createPropertyInfo
            // entries in the list below. Adding or removing a property means updating both.
            return RealmClassImpl(
                ClassInfo.create("Employee", null, 37L, false),
                listOf(
                    createPropertyInfo(
                        "id",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_date_today",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_time_start",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_time_end",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_origin",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_dest",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_time_value",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_distance_value",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_speed_value_mph",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_speed_value_kph",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_max_speed_value_mph",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_max_speed_value_kph",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_altitude",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_start_latlng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "txt_end_latlng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "double_start_lat",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "double_start_lng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "double_dest_lat",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "double_dest_lng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "spanSize",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "itemType",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "seconds",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "origin_lat",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "origin_lng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "destination_lat",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "destination_lng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "lat",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "lng",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "altitude",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "distance",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "currentSpeed",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "maximumSpeed",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "averageSpeed",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "totalSpeed",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "speedCounter",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "sessionID",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        false,
                        false,
                        false,
                        false,
                    ),
                    createPropertyInfo(
                        "dateToday",
                        "",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null, "",
                        true,
                        false,
                        false,
                        false,
                    )
                ),
            )
        }
    }
}
