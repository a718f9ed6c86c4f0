/*
 * Captures one device location fix as a set of Gson-annotated fields, adds a mock-provider flag
 * and a network transport check, and renders everything through decoded labels in toString. The
 * constructor copies coordinates, accuracy, speed and bearing only from a non-null Location, and
 * always stamps the wall-clock time. Every instance and method reads and rewrites the counters in
 * the companion object, so their values depend on the order of earlier calls in the process. The
 * three companion decoders turn the companion tables into strings. They find their helper methods
 * reflectively through PendingRequest.loadClass and keep them in PendingRequest.methodCache under
 * fixed integer keys, so only the first use of each key pays for the lookup.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * A null location is accepted: the snapshot then carries only provider, deviceLocationMethod, the
 * permission flag and the timestamp, and every other annotated field stays null.
 */
class LocationSnapshot(
	location: Location?,
	provider: String,
	deviceLocationMethod: String?,
	permissionAvailable: Boolean,
	context: Context
): JsonModel {
	/**
	 * Kept in its own field so the public permissionAvailable getter can return it while updating
	 * the shared counters.
	 */
	@Expose
	@SerializedName("permissionAvailable")
	private val permissionAvailableField: Boolean = permissionAvailable

	@Expose
	@SerializedName("provider")
	private var provider = provider

	@Expose
	@SerializedName("latitude")
	private var latitude: Double? = null

	@Expose
	@SerializedName("longitude")
	private var longitude: Double? = null

	@Expose
	@SerializedName("obfuscatedLatitude")
	private var obfuscatedLatitude: Double? = null

	@Expose
	@SerializedName("obfuscatedLongitude")
	private var obfuscatedLongitude: Double? = null

	@Expose
	@SerializedName("latitudeAccuracy")
	private var latitudeAccuracy: Double? = null

	@Expose
	@SerializedName("longitudeAccuracy")
	private var longitudeAccuracy: Double? = null

	@Expose
	@SerializedName("altitude")
	private var altitude: Double? = null

	@Expose
	@SerializedName("altitudeAccuracy")
	private var altitudeAccuracy: Double? = null

	@Expose
	@SerializedName("speed")
	private var speed: Float? = null

	@Expose
	@SerializedName("heading")
	private var heading: Float? = null

	@Expose
	@SerializedName("vpnConnected")
	private var vpnConnected: Boolean? = null

	@Expose
	@SerializedName("mockLocation")
	private var mockLocation: Boolean? = null

	@Expose
	@SerializedName("deviceLocationMethod")
	private var deviceLocationMethod = deviceLocationMethod

	@Expose
	@SerializedName("locationTimestamp")
	private var locationTimestamp: Long? = null
	private val sdkInfo: DeviceApiLevel = AppContainer.Holder.instance.requirementData

	/**
	 * The first decode here is interned and then discarded, so its only effects are filling the
	 * intern pool and running the decoder's reflective lookups early.
	 */
	init {
		val decoded = arrayOfNulls<Any>(1)
		decodeIndexed(127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null, null, "", decoded)
		(decoded[0] as String).intern()

		if (location != null) {
			// Location.accuracy is a single horizontal radius as a Float, so the same widened
			// value goes into both latitudeAccuracy and longitudeAccuracy.
			setAccuracy(location.accuracy.toDouble())
			latitude = location.latitude
			longitude = location.longitude
			speed = location.speed
			// Location.bearing is stored as heading in degrees; it is 0 when the fix carries no
			// bearing.
			heading = location.bearing
			// The network check runs only when a location is present, so a null location leaves
			// vpnConnected null rather than false.
			vpnConnected = isVpnConnected(context = context)
			// Location.isMock exists only from API 31; older devices fall back to the deprecated
			// isFromMockProvider with the same meaning.
			mockLocation = if (Build.VERSION.SDK_INT >= 31) {
				location.isMock
			} else {
				@Suppress("DEPRECATION")
				location.isFromMockProvider
			}
		}

		// This is the time the snapshot was built, not Location.time, so a cached fix still gets a
		// fresh timestamp.
		locationTimestamp = System.currentTimeMillis()
	}

	/**
	 * Returns the constructor's permission flag; the counter arithmetic around it has no effect on
	 * the returned value.
	 */
	val permissionAvailable: Boolean
		get() {
			val step = cipherDecoyB + 9
			cipherDecoyA = step % 128
			val value: Boolean
			if (step % 2 == 0) {
				value = this.permissionAvailableField
				31 / 0
			} else {
				value = this.permissionAvailableField
			}
			return value
		}

	/**
	 * Compares the stored provider with a decoded constant. The parity of the shared counter
	 * decides which set of decodeKeyed arguments is used, so the result also depends on prior
	 * calls that moved the counter.
	 */
	fun matchesProvider(): Boolean {
		val step = cipherDecoyB + 35
		cipherDecoyA = step % 128
		val decoded = arrayOfNulls<Any>(1)
		if (step % 2 == 0) {
			decodeKeyed(
				116 - TextUtils.indexOf("", 'V', 0),
				(ViewConfiguration.getMaximumDrawingCacheSize() shr 64).toChar(),
				ViewConfiguration.getFadingEdgeLength() / 116,
				decoded
			)
		} else {
			decodeKeyed(
				10 - TextUtils.indexOf("", '0', 0),
				(ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
				ViewConfiguration.getFadingEdgeLength() shr 16,
				decoded
			)
		}
		return this.provider == (decoded[0] as String).intern()
	}

	/**
	 * Gets a system service under a decoded name and casts it to ConnectivityManager. The cast
	 * throws if the service is null or of another type. The counter's parity sets the API
	 * threshold for the active-network path: 28 on an even step, 23 on an odd one. For example,
	 * with sdkInfo.value = 26, an odd step checks only the active network, while an even step
	 * scans all networks.
	 */
	private fun isVpnConnected(context: Context): Boolean {
		val step = cipherDecoyB + 61
		cipherDecoyA = step % 128
		val systemService: Any?
		val useActiveNetwork: Int
		val decoded = arrayOfNulls<Any>(1)
		if (step % 2 == 0) {
			decodeIndexed(android.os.Process.getGidForName("") + 12, null, null, "", decoded)
			systemService = context.getSystemService((decoded[0] as String).intern())
			if (sdkInfo.value < 28) {
				cipherDecoyB = (cipherDecoyA + 93) % 128
				useActiveNetwork = 0
			} else {
				useActiveNetwork = 1
			}
		} else {
			decodeIndexed(126 - android.os.Process.getGidForName(""), null, null, "", decoded)
			systemService = context.getSystemService((decoded[0] as String).intern())
			if (sdkInfo.value < 23) {
				cipherDecoyB = (cipherDecoyA + 93) % 128
				useActiveNetwork = 0
			} else {
				useActiveNetwork = 1
			}
		}
		// The fallback path scans every network on API 21 and above; below 21 it returns false
		// without querying anything.
		if (useActiveNetwork != 1) {
			if (sdkInfo.value >= 21) {
				val connected = hasVpnNetwork(connectivityManager = systemService as ConnectivityManager)
				val next = cipherDecoyB + 21
				cipherDecoyA = next % 128
				if (next % 2 == 0) {
					67 / 0
				}
				return connected
			}
			val next = cipherDecoyB + 91
			cipherDecoyA = next % 128
			if (next % 2 == 0) {
				84 / 0
			}
			return false
		}
		cipherDecoyB = (cipherDecoyA + 59) % 128
		return isActiveNetworkVpn(connectivityManager = systemService as ConnectivityManager)
	}

	/**
	 * Looks only at the currently active network. A null capabilities result, as with no active
	 * network, yields false.
	 */
	private fun isActiveNetworkVpn(connectivityManager: ConnectivityManager): Boolean {
		val step = cipherDecoyA + 119
		cipherDecoyB = step % 128
		if (step % 2 != 0) {
			connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
			throw NullPointerException()
		}
		// Transport type 4 is tested on the active network's capabilities; the counter update
		// before returning does not change the result.
		connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
			cipherDecoyB = (cipherDecoyA + 77) % 128
			return it.hasTransport(/* transportType = */ 4)
		}
		return false
	}

	/**
	 * Collects capabilities for every network the manager reports; individual entries can be null
	 * and are skipped below.
	 */
	private fun hasVpnNetwork(connectivityManager: ConnectivityManager): Boolean {
		val networkCapabilities = connectivityManager.allNetworks.map {
			connectivityManager.getNetworkCapabilities(it)
		}

		// An empty network list skips the loop and falls through to false.
		if (networkCapabilities.isNotEmpty()) {
			val step = cipherDecoyB + 73
			cipherDecoyA = step % 128
			if (step % 2 == 0) {
				82 / 0
			}
			// Stops at the first network whose capabilities report transport type 4. For example,
			// with three networks where only the second has it, the third is never checked.
			networkCapabilities.forEach {
				if (it != null) {
					val next = cipherDecoyA + 1
					cipherDecoyB = next % 128
					if (it.hasTransport(/* transportType = */ 4)) {
						cipherDecoyB = (cipherDecoyA + 115) % 128
						return true
					}
				}
			}
		}
		return false
	}

	/**
	 * True only when both latitude and longitude are set. The constructor assigns them together
	 * from a non-null Location, so in practice this reports whether a fix was supplied.
	 */
	fun hasCoordinates(): Boolean {
		if (this.latitude != null) {
			var counter = cipherDecoyA
			val step = counter + 17
			cipherDecoyB = step % 128
			if (step % 2 != 0) {
				throw NullPointerException()
			}
			if (this.longitude != null) {
				counter += 53
				cipherDecoyB = counter % 128
				return true
			}
		}
		return false
	}

	/**
	 * Writes the same accuracy into both axis fields; each branch assigns identically, so the
	 * counter parity does not change what is stored.
	 */
	private fun setAccuracy(accuracy: Double) {
		val step = cipherDecoyB + 35
		cipherDecoyA = step % 128
		if (step % 2 == 0) {
			this.latitudeAccuracy = accuracy
			this.longitudeAccuracy = accuracy
			26 / 0
		} else {
			this.latitudeAccuracy = accuracy
			this.longitudeAccuracy = accuracy
		}
	}

	/**
	 * Each label is decoded into the shared one-slot array and appended just before its value.
	 * Null fields are appended as the text "null" by StringBuilder.append(Any?), so the output
	 * keeps a fixed label order whatever is missing.
	 */
	override fun toString(): String {
		val latitude = this.latitude
		val longitude = this.longitude
		val obfuscatedLatitude = this.obfuscatedLatitude
		val obfuscatedLongitude = this.obfuscatedLongitude
		val latitudeAccuracy = this.latitudeAccuracy
		val longitudeAccuracy = this.longitudeAccuracy
		val altitude = this.altitude
		val altitudeAccuracy = this.altitudeAccuracy
		val speed = this.speed
		val heading = this.heading
		val provider = this.provider
		val mockLocation = this.mockLocation
		val vpnConnected = this.vpnConnected
		val deviceLocationMethod = this.deviceLocationMethod
		val permissionAvailable = this.permissionAvailableField
		val locationTimestamp = this.locationTimestamp
		// 580 is only an initial capacity; StringBuilder grows past it if labels and values are
		// longer.
		val builder = StringBuilder(/* capacity = */ 580)
		val decoded = arrayOfNulls<Any>(1)

		// Each decoder argument is a fixed constant adjusted by a platform call on zero or empty
		// inputs, either reduced to its sign or shifted right. The adjustment therefore moves the
		// constant by a small amount at most.
		val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
		decodeKeyed(
			(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22,
			(26718 - packedPositionForChild.sign).toChar(),
			11 - (ViewConfiguration.getFadingEdgeLength() shr 16),
			decoded
		)
		// Fields were copied into locals first, so every append below reads one consistent set of
		// values even if the Kotlin properties are reassigned meanwhile.
		builder.append((decoded[0] as String).intern()).append(latitude)

		decodeIndexed(Drawable.resolveOpacity(0, 0) + 127, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(longitude)

		val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
		val groupLength = packedPositionForGroup.sign + 21
		val gidKey = (-1 - android.os.Process.getGidForName("")).toChar()
		val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
		decodeKeyed(
			groupLength,
			gidKey,
			(if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 33,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(obfuscatedLatitude)

		decodeIndexed((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(obfuscatedLongitude)

		decodeIndexed(View.resolveSize(0, 0) + 127, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(latitudeAccuracy)

		val doubleTapLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20
		val tidKey = (10392 - (android.os.Process.myTid() shr 22)).toChar()
		val minVolume = AudioTrack.getMinVolume()
		decodeKeyed(
			doubleTapLength,
			tidKey,
			(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(longitudeAccuracy)

		decodeKeyed(
			MotionEvent.axisFromString("") + 12,
			(41807 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
			74 - (android.os.Process.myPid() shr 22),
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(altitude)

		decodeIndexed((ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(altitudeAccuracy)

		val measuredLength = 8 - View.combineMeasuredStates(0, 0)
		val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
		decodeKeyed(
			measuredLength,
			(globalActionKeyTimeout.sign + 55191).toChar(),
			(ViewConfiguration.getScrollDefaultDelay() shr 16) + 85,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(speed)

		decodeIndexed(127 - (ViewConfiguration.getEdgeSlop() shr 16), null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(heading)

		decodeKeyed(
			TextUtils.getOffsetBefore("", 0) + 12,
			(ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
			KeyEvent.getDeadChar(0, 0) + 93,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(provider)

		decodeIndexed(TextUtils.lastIndexOf("", '0') + 128, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(mockLocation)

		decodeKeyed(
			14 - TextUtils.indexOf("", '0', 0, 0),
			(60457 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
			(ViewConfiguration.getScrollDefaultDelay() shr 16) + 105,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(mockLocation)

		decodeIndexed(TextUtils.getCapsMode("", 0, 0) + 127, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(vpnConnected)

		val uptimeMillis = SystemClock.uptimeMillis()
		decodeIndexed(uptimeMillis.sign + 126, null, null, "", decoded)
		builder.append((decoded[0] as String).intern()).append(deviceLocationMethod)

		decodeKeyed(
			Drawable.resolveOpacity(0, 0) + 13,
			(831 - Color.alpha(0)).toChar(),
			120 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(provider)

		val elapsedRealtime = SystemClock.elapsedRealtime()
		decodeKeyed(
			elapsedRealtime.sign + 23,
			(ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
			TextUtils.indexOf("", '0', 0, 0) + 134,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(permissionAvailable)

		val packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0)
		decodeKeyed(
			packedPositionForChildAgain.sign + 14,
			(-1 - TextUtils.indexOf("", '0')).toChar(),
			Gravity.getAbsoluteGravity(0, 0) + 157,
			decoded
		)
		builder.append((decoded[0] as String).intern()).append(locationTimestamp)

		decodeKeyed(
			View.combineMeasuredStates(0, 0) + 1,
			(42850 - Drawable.resolveOpacity(0, 0)).toChar(),
			TextUtils.getCapsMode("", 0, 0) + 170,
			decoded
		)
		// The last decoded piece is appended with no value after it, closing the rendered text.
		val result = builder.append((decoded[0] as String).intern()).toString()
		// The counter is updated after the string is built, so it has no effect on this call's
		// result.
		cipherDecoyA = (cipherDecoyB + 23) % 128
		return result
	}

	/**
	 * Holds the state shared by every instance: parity counters updated by nearly every method,
	 * the character and byte tables, the mode flags and the numeric seeds the decoders read.
	 */
	companion object {
		@JvmField
		val keySpecE: ByteArray = byteArrayOf()

		@JvmField
		val cipherKeyLenC: Int = 170

		/**
		 * Counters C and D are advanced by the decoders, while A and B are advanced by the
		 * instance methods and advanceCounters; each update reduces a value modulo 128.
		 */
		private var cipherDecoyD = 0
		private var cipherDecoyC = 1
		private var cipherDecoyB = 0
		private var cipherDecoyA = 1
		private var keySpecD: CharArray? = charArrayOf()
		/**
		 * Together these two flags pick the decodeIndexed mode: byte input when
		 * cipherByteInputFlag is set, otherwise char input when cipherVerifyFlag is set, otherwise
		 * the index array.
		 */
		private var cipherVerifyFlag = true
		private var cipherByteInputFlag = true
		/**
		 * Passed through a reflectively resolved method to produce the key value that
		 * decodeIndexed subtracts from every output character.
		 */
		private var cipherKeyLenA: Int = 250607246
		private var cipherKeySeedB: CharArray = charArrayOf()
		private var cipherKeySeedC: Long = -5131346410169896950L

		/**
		 * Advances the shared counter pair in the same way as the instance methods; nothing in the
		 * shown code calls it.
		 */
		private fun advanceCounters() {
			val step = cipherDecoyB + 7
			cipherDecoyA = step % 128
			if (step % 2 == 0) {
				7 / 0
			}
		}

		// Decodes an obfuscated string into out[0] through the character table in keySpecD.
		private fun decodeIndexed(offset: Int, indices: IntArray?, chars: String?, encoded: String?, out: Array<Any?>) {
			// The encoded text is converted to bytes only when non-null; the byte mode then
			// requires it with !!, so that mode throws on a null encoded argument.
			var bytes: ByteArray? = null
			if (encoded != null) {
				val step = cipherDecoyC + 21
				cipherDecoyD = step % 128
				if (step % 2 != 0) {
					encoded.toByteArray(charset(""))
					throw NullPointerException()
				}
				bytes = encoded.toByteArray(charset(""))
			}
			val charInput = chars?.toCharArray()
			val cursor = DecodeState()
			// When keySpecD is non-null, a remapped copy is built by passing each table character
			// through a reflectively loaded method (cache key 1842476543). Later lookups then use
			// the copy, and the stored table is left unchanged.
			var table = keySpecD
			if (table != null) {
				val length = table.size
				val mapped = CharArray(length)
				var position = 0
				while (position < length) {
					val original = table[position]
					val charValue: Char
					try {
						val args = arrayOf<Any?>(original.code)
						val cache = PendingRequest.methodCache
						var method: Any? = cache[1842476543]
						if (method == null) {
							method = (PendingRequest.loadClass(
								View.MeasureSpec.makeMeasureSpec(0, 0) + 2954,
								44 - View.getDefaultSize(0, 0),
								(49102 - View.resolveSizeAndState(0, 0, 0)).toChar()
							) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
							cache[1842476543] = method
						}
						charValue = (method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					mapped[position] = charValue
					position++
					cipherDecoyD = (cipherDecoyC + 3) % 128
				}
				table = mapped
			}
			// The key is computed once per call from cipherKeyLenA and reused for every output
			// character.
			val seed = cipherKeyLenA
			val keyValue: Int
			try {
				val args = arrayOf<Any?>(seed)
				val cache = PendingRequest.methodCache
				var method: Any? = cache[-893200442]
				if (method == null) {
					val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
					val complexToFloat = TypedValue.complexToFloat(0)
					val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
					val type = PendingRequest.loadClass(
						456 - elapsedCpuTime.sign,
						(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 60,
						(24758 - elapsedRealtimeNanos.sign).toChar()
					) as Class<*>
					val name = arrayOfNulls<Any>(1)
					decodeName(0, 0, 5, name)
					method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
					cache[-893200442] = method
				}
				keyValue = (method as Method).invoke(null, *args) as Int
			} catch (e: Throwable) {
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			// The byte mode fills the output back to front. Index 0 reads the last byte, and each
			// character is table[byte + offset] minus the key; a byte of 5 with offset 127 reads
			// table[132]. The loop never increments cursor.index itself; the reflective call with
			// the cursor twice (key 1051800499) must advance it, or the loop would not end.
			if (cipherByteInputFlag) {
				cipherDecoyD = (cipherDecoyC + 31) % 128
				cursor.length = bytes!!.size
				val result = CharArray(cursor.length)
				cursor.index = 0
				while (true) {
					val index = cursor.index
					var length = cursor.length
					if (index >= length) {
						break
					}
					cipherDecoyD = (cipherDecoyC + 1) % 128
					length--
					result[index] = (table!![bytes[length - index] + offset].code - keyValue).toChar()
					try {
						val args = arrayOf<Any?>(cursor, cursor)
						val cache = PendingRequest.methodCache
						var method: Any? = cache[1051800499]
						if (method == null) {
							val classSeed = TextUtils.lastIndexOf("", '0') + 2793
							val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
							method = (PendingRequest.loadClass(
								classSeed,
								68 - globalActionKeyTimeout.sign,
								(View.MeasureSpec.makeMeasureSpec(0, 0) + 57242).toChar()
							) as Class<*>).getMethod("", Any::class.java, Any::class.java)
							cache[1051800499] = method
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
				}
				out[0] = String(result)
				return
			}
			// The char mode reads the input in reverse order too, but it subtracts offset from
			// each character code before indexing the table, so the offset's sign works the
			// opposite way from the byte mode.
			if (cipherVerifyFlag) {
				cipherDecoyC = (cipherDecoyD + 43) % 128
				cursor.length = charInput!!.size
				val result = CharArray(cursor.length)
				cursor.index = 0
				while (true) {
					val index = cursor.index
					var length = cursor.length
					if (index >= length) {
						break
					}
					val step = cipherDecoyD + 51
					cipherDecoyC = step % 128
					if (step % 2 == 0) {
						result[index] = (table!![charInput[(length / 0) ushr index].code ushr offset].code + keyValue).toChar()
						try {
							val args = arrayOf<Any?>(cursor, cursor)
							val cache = PendingRequest.methodCache
							var method: Any? = cache[1051800499]
							if (method == null) {
								val classSeed = (ViewConfiguration.getLongPressTimeout() shr 16) + 2792
								val classLength = Color.red(0) + 67
								val elapsedRealtime = SystemClock.elapsedRealtime()
								method = (PendingRequest.loadClass(
									classSeed,
									classLength,
									(elapsedRealtime.sign + 57241).toChar()
								) as Class<*>).getMethod("", Any::class.java, Any::class.java)
								cache[1051800499] = method
							}
							(method as Method).invoke(null, *args)
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						continue
					}
					length--
					result[index] = (table!![charInput[length - index].code - offset].code - keyValue).toChar()
					try {
						val args = arrayOf<Any?>(cursor, cursor)
						val cache = PendingRequest.methodCache
						var method: Any? = cache[1051800499]
						if (method == null) {
							method = (PendingRequest.loadClass(
								(KeyEvent.getMaxKeyCode() shr 16) + 2792,
								67 - View.MeasureSpec.getSize(0),
								(57242 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
							) as Class<*>).getMethod("", Any::class.java, Any::class.java)
							cache[1051800499] = method
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
				}
				out[0] = String(result)
				return
			}
			// The index-array mode is the only one that advances the cursor directly (index++
			// below), so it needs no reflective step call.
			cursor.length = indices!!.size
			val result = CharArray(cursor.length)
			cursor.index = 0
			while (true) {
				var index = cursor.index
				var length = cursor.length
				if (index >= length) {
					break
				}
				length--
				result[index] = (table!![indices[length - index] - offset].code - keyValue).toChar()
				index++
				cursor.index = index
			}
			out[0] = String(result)
		}

		// Decodes an obfuscated string of the given length into out[0] from the table in cipherKeySeedB.
		private fun decodeKeyed(length: Int, key: Char, start: Int, out: Array<Any?>) {
			// Runs in two passes: the first fills a LongArray through reflective calls, and the
			// second narrows each value to a Char.
			val position = DecodeState()
			val values = LongArray(length)
			position.index = 0
			var step = cipherDecoyD + 57
			while (true) {
				cipherDecoyC = step % 128
				val index = position.index
				if (index >= length) {
					break
				}
				// Reads cipherKeySeedB from start onward; length 3 with start 10 reads positions
				// 10, 11 and 12. The table must hold at least start + length entries.
				val encoded = cipherKeySeedB[start + index]
				val cache: MutableMap<Int, Any?>
				val mappedValue: Long
				// The raw table character is first mapped to a Long by a method whose name comes
				// from decodeName with start 0, cached under key -1868406680.
				try {
					val args = arrayOf<Any?>(encoded.code)
					cache = PendingRequest.methodCache
					var method: Any? = cache[-1868406680]
					if (method == null) {
						val type = PendingRequest.loadClass(
							TextUtils.getTrimmedLength("") + 1873,
							(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53,
							(ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, 0, name)
						method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						cache[-1868406680] = method
					}
					mappedValue = (method as Method).invoke(null, *args) as Long
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				// The second method (key -2108775752, name from decodeName with start 1) combines
				// the mapped value, the position, cipherKeySeedC and the key character's code into
				// the final Long for this slot.
				val positionValue = position.index.toLong()
				val keySeed = cipherKeySeedC
				val decodedValue: Long
				try {
					val args = arrayOfNulls<Any>(4)
					args[3] = key.code
					args[2] = keySeed
					args[1] = positionValue
					args[0] = mappedValue
					// This reuses the cache reference taken in the previous try block, which is
					// the same PendingRequest.methodCache map.
					var method: Any? = cache[-2108775752]
					if (method == null) {
						val classSeed = KeyEvent.getDeadChar(0, 0) + 2659
						val classLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52
						val scrollFriction = ViewConfiguration.getScrollFriction()
						val type = PendingRequest.loadClass(
							classSeed,
							classLength,
							(13703 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeName(0, 0, 1, name)
						val longType = Long::class.javaPrimitiveType
						method = type.getMethod(name[0] as String, longType, longType, longType, Int::class.javaPrimitiveType)
						cache[-2108775752] = method
					}
					decodedValue = (method as Method).invoke(null, *args) as Long
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				values[index] = decodedValue
				// Position advances only through this reflective call (key -219139667); the loop
				// body never increments it, so the loop depends on that method to terminate.
				try {
					val args = arrayOf<Any?>(position, position)
					var method: Any? = cache[-219139667]
					if (method == null) {
						method = (PendingRequest.loadClass(
							Color.red(0) + 2792,
							67 - (android.os.Process.myPid() shr 22),
							(-16719974 - Color.rgb(0, 0, 0)).toChar()
						) as Class<*>).getMethod("", Any::class.java, Any::class.java)
						cache[-219139667] = method
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				step = cipherDecoyD + 109
			}
			val chars = CharArray(length)
			position.index = 0
			while (true) {
				val index = position.index
				if (index >= length) {
					break
				}
				// Long to Int to Char keeps only the low 16 bits of each computed value.
				chars[index] = values[index].toInt().toChar()
				try {
					val args = arrayOf<Any?>(position, position)
					val cache = PendingRequest.methodCache
					var method: Any? = cache[-219139667]
					if (method == null) {
						method = (PendingRequest.loadClass(
							Color.argb(0, 0, 0, 0) + 2792,
							android.os.Process.getGidForName("") + 68,
							(57242 - TextUtils.getOffsetAfter("", 0)).toChar()
						) as Class<*>).getMethod("", Any::class.java, Any::class.java)
						cache[-219139667] = method
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				cipherDecoyC = (cipherDecoyD + 59) % 128
			}
			out[0] = String(chars)
		}

		// Builds a short name from the byte table in keySpecE into out[0].
		private fun decodeName(seed: Byte, lengthSeed: Int, start: Int, out: Array<Any?>) {
			// The output length is 1 - 2 * lengthSeed, so every call in this file, which passes
			// lengthSeed 0, yields one byte and returns on the first loop pass without reading
			// keySpecE. For start 5 that byte is 103; for start 0 it is 98.
			var tableIndex = 4 - seed * 3
			val length = 1 - lengthSeed * 2
			var current = start + 98
			val table = keySpecE
			val result = ByteArray(length)
			var position: Int
			if (table == null) {
				current = tableIndex + current
				tableIndex++
				position = 0
			} else {
				position = 0
			}
			while (true) {
				val next = position + 1
				result[position] = current.toByte()
				if (next == length) {
					@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
					out[0] = java.lang.String(result, 0).toString()
					return
				}
				// Longer outputs would add successive keySpecE entries to the running value,
				// starting at index 4 - 3 * seed, and write each sum as the next byte.
				current += table[tableIndex]
				tableIndex++
				position = next
			}
		}
	}
}
