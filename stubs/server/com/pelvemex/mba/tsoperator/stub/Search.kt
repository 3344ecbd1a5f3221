/*
 * Stand-in for the operator's server: search and seat calls (destination pairs, services of a
 * date, service details with the coach layout and the seats already booked, amenities, boarding
 * and dropping points).
 */
package com.pelvemex.mba.tsoperator.stub

import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesData
import com.pelvemex.mba.tsoperator.pojo.amenities.AmenitiesResultData
import com.pelvemex.mba.tsoperator.pojo.available_routes.AvailableRoutesModel
import com.pelvemex.mba.tsoperator.pojo.available_routes.Result as Route
import com.pelvemex.mba.tsoperator.pojo.boarding.BoardingStageDetail
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpFilterResponse
import com.pelvemex.mba.tsoperator.pojo.bpdp_filter.BpDpListData
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Destination
import com.pelvemex.mba.tsoperator.pojo.destination_pair.DestinationPairModel
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Origin
import com.pelvemex.mba.tsoperator.pojo.destination_pair.Result as DestPair
import com.pelvemex.mba.tsoperator.pojo.destination_pair_single.SingleDestinationPair
import com.pelvemex.mba.tsoperator.pojo.dropping_stage_data.DroppingApiResponse
import com.pelvemex.mba.tsoperator.pojo.dropping_stage_data.DroppingStageData
import com.pelvemex.mba.tsoperator.pojo.service_details.SeatDetail
import com.pelvemex.mba.tsoperator.pojo.service_details.ServiceDetails
import com.pelvemex.mba.tsoperator.pojo.service_details.StageDetail
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class SearchCalls(private val s: OperatorServer) {
    private val state get() = s.state

    init {
        s.get("api/destination_pairs.json") {
            DestinationPairModel().apply {
                code = 200
                result = pairs().map { (o, d) ->
                    DestPair().apply {
                        origin = Origin().apply { id = o.id; name = o.name }
                        destination = Destination().apply { id = d.id; name = d.name }
                    }
                }
            }
        }
        s.get("w/cms_js_content.json") {
            pairs().flatMap { it.toList() }.distinct().map { c -> SingleDestinationPair().apply { id = c.id; name = c.name } }
        }
        s.get("api/available_routes/{origin}/{destination}/{date}.json") { r ->
            val origin = city(r.args["origin"]!!)
            val destination = city(r.args["destination"]!!)
            val date = parseDate(r.args["date"]!!)
            state.customers.find { it.token == r.token && r.token.isNotEmpty() }?.let { s.config.remember(it, origin, destination) }
            val bp = ids(r.q("bp"))
            val dp = ids(r.q("dp"))
            val last = LocalDate.now().plusDays(s.seed.meta.get("advance_booking_days")?.asLong ?: 90)
            s.tree(AvailableRoutesModel(), "result" to (if (date > last) listOf() else state.trips(origin.id, destination.id, date))
                .filter { it.at(it.stop(origin.id)!!) > LocalDateTime.now() }
                .filter { bp.isEmpty() || it.stop(origin.id)!!.stages.any { id -> id in bp } }
                .filter { dp.isEmpty() || it.stop(destination.id)!!.stages.any { id -> id in dp } }
                .map { route(it, origin, destination) })
        }
        s.get("api/service_details/{resId}.json") { r -> details(r) }
        s.get("api/bima_service_details/{resId}.json") { r -> details(r) }
        s.get("api/get_category_type_amenities.json") { r ->
            val sv = state.trip(r.q("res_id")).service
            s.tree(AmenitiesData(), "result" to listOf(
                s.tree(AmenitiesResultData().apply { className = sv.busType }, "amenities" to amenities(sv))
            ))
        }
        s.get("api/get_bp_dp") { r ->
            val origin = city(r.q("origin_id"))
            val destination = city(r.q("destination_id"))
            val trips = state.trips(origin.id, destination.id, parseDate(r.q("travel_date")))
            fun points(city: Int) = trips.flatMap { it.stop(city)!!.stages }.distinct().mapNotNull { state.stage(it) }
                .map { st -> BpDpListData().apply { id = st.id; name = st.name } }
            BpDpFilterResponse().apply {
                code = 200; message = "Success"
                boardingPoints = ArrayList(points(origin.id))
                droppingPoints = ArrayList(points(destination.id))
            }
        }
        s.get("api/get_boarding_stages.json") { r ->
            val trip = state.trip(r.q("reservation_id"))
            val stop = trip.stop(r.q("city_id").toIntOrNull() ?: -1) ?: throw Fail(422, "The service does not stop there")
            BoardingStageDetail().apply {
                message = "Success"
                boardingListData = ArrayList(listOf(listOf<Any?>("Stage_name", "Stage_id", "Stage_time")) +
                    stop.stages.map { id -> listOf(state.stage(id)!!.name, id, stageTime(trip, stop, id).format(HM)) })
            }
        }
        s.get("api/get_dropping_stages.json") { r ->
            val trip = state.trip(r.q("reservation_id"))
            val stop = trip.stop(r.q("city_id").toIntOrNull() ?: -1) ?: throw Fail(422, "The service does not stop there")
            DroppingApiResponse().apply {
                code = 200; message = "Success"
                droppingStages = ArrayList(stop.stages.map { id ->
                    DroppingStageData().apply { this.id = id; name = state.stage(id)!!.name; time = stageTime(trip, stop, id).format(HM) }
                })
            }
        }
    }

    /** City pairs a service runs between, in the order of the seed. */
    fun pairs() = s.seed.services.flatMap { sv ->
        sv.stops.flatMapIndexed { i, from -> sv.stops.drop(i + 1).map { from.city to it.city } }
    }.distinct().map { (o, d) -> state.city(o)!! to state.city(d)!! }

    /** Time at a stage: the stop's time plus 15 minutes per stage before it there. */
    fun stageTime(trip: Trip, stop: Stop, stage: Int) = trip.at(stop).plusMinutes(15L * stop.stages.indexOf(stage).coerceAtLeast(0))

    private fun city(id: String) = id.toIntOrNull()?.let { state.city(it) } ?: throw Fail(422, "No such city $id")

    private fun ids(text: String) = text.split(',').mapNotNull { it.trim().toIntOrNull() }

    private fun amenities(sv: Service) = sv.amenities.mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n) }

    private fun fares(trip: Trip, origin: Int, destination: Int) =
        state.seats(trip.service).map { it.deck }.distinct().map { state.fare(trip, it, origin, destination) }.distinct()

    private fun stages(trip: Trip, city: Int, type: Int) = trip.stop(city)!!.let { stop ->
        stop.stages.mapNotNull { state.stage(it) }.map { st ->
            val at = stageTime(trip, stop, st.id)
            StageDetail().apply {
                id = st.id.toString(); name = st.name; address = st.address; landmark = st.landmark; latitude = st.lat
                longitude = st.lng; cityId = city.toString(); this.city = state.city(city)!!.name; this.type = type
                time = at.format(HM); travelDate = at.format(DMY); isNextDay = if (at.toLocalDate() > trip.date) "Yes" else "No"
            }
        }
    }

    private fun route(trip: Trip, origin: City, destination: City): Any {
        val sv = trip.service
        val dep = trip.at(trip.stop(origin.id)!!)
        val arr = trip.at(trip.stop(destination.id)!!)
        val minutes = ChronoUnit.MINUTES.between(dep, arr)
        val boarding = stages(trip, origin.id, 0)
        val dropping = stages(trip, destination.id, 1)
        fun points(list: List<StageDetail>) = list.map { mapOf("id" to it.id, "name" to it.name, "time" to it.time) }
        val route = Route().apply {
            id = sv.id; reservationId = trip.resId; number = sv.number; name = sv.name
            busType = sv.busType; busTypeId = sv.busTypeId
            this.origin = origin.name; originId = origin.id; this.destination = destination.name; destinationId = destination.id
            depTime = dep.format(HM); arrTime = arr.format(HM); duration = "%02d:%02d".format(minutes / 60, minutes % 60)
            fareStr = fares(trip, origin.id, destination.id).joinToString(","); fareString = fareStr
            availableSeats = state.free(trip); totalSeats = state.seats(sv).size
            status = if (availableSeats!! > 0) "Available" else "Full"
            isServiceTaxApplicable = sv.taxPercent > 0; taxStatus = if (sv.taxPercent > 0) "Exclusive of taxes" else ""
            amenities = sv.amenities; isCancellable = "true"; discountPercentage = 0
            boardingPointIds = boarding.joinToString(",") { it.id.toString() }
            dropoffPointIds = dropping.joinToString(",") { it.id.toString() }
            lastBoardingStageTime = boarding.last().time; socialDistancingGuaranteed = false
        }
        return s.tree(
            route, "boarding_point_details" to points(boarding), "drop_off_details" to points(dropping),
            "bus_amenities" to amenities(sv), "cancellation_policy" to s.config.cancellationPolicies()
        )
    }

    private fun details(r: Req): Any {
        val trip = r.args["resId"]!!.toLongOrNull()?.let { state.trip(it) }
        val origin = r.q("origin_id").toIntOrNull()
        val destination = r.q("destination_id").toIntOrNull()
        val fail = when {
            trip == null -> "Service is not available"
            origin == null || destination == null || trip.stop(origin) == null || trip.stop(destination) == null ||
                trip.service.stops.indexOf(trip.stop(origin)) >= trip.service.stops.indexOf(trip.stop(destination)) ->
                "The service does not run between these cities"
            trip.at(trip.stop(origin)!!) < LocalDateTime.now() -> "The service has departed"
            r.q("boarding_at").isNotEmpty() && r.q("boarding_at").toIntOrNull() !in trip.stop(origin)!!.stages -> "Invalid boarding point"
            r.q("drop_off").isNotEmpty() && r.q("drop_off").toIntOrNull() !in trip.stop(destination)!!.stages -> "Invalid dropping point"
            else -> null
        }
        if (fail != null) return ServiceDetails().apply { message = fail }
        trip!!
        val sv = trip.service
        val seats = state.seats(sv)
        val booked = state.booked[trip.resId].orEmpty()
        val dep = trip.at(trip.stop(origin!!)!!)
        val minutes = ChronoUnit.MINUTES.between(dep, trip.at(trip.stop(destination!!)!!))
        return s.tree(ServiceDetails().apply {
            message = ""; number = sv.number; busType = sv.busType; this.origin = state.city(origin)!!.name
            depDate = dep.format(DMY); depTime = dep.format(HM); duration = "%02d:%02d".format(minutes / 60, minutes % 60)
            isServiceTaxApplicable = sv.taxPercent > 0; isGstApplicable = sv.taxPercent > 0
            stageDetails = ArrayList(stages(trip, origin, 0) + stages(trip, destination, 1))
            cost = seats.map { state.fare(trip, it.deck, origin, destination) }.distinct().joinToString(",") { it.toString() }
            coachDetails = ServiceDetails.CoachDetails().apply {
                driverPosition = "right"; noOfRows = seats.maxOf { it.row }; noOfCols = seats.maxOf { it.col }
                seatDetails = ArrayList(seats.sortedWith(compareBy({ it.deck }, { it.row }, { it.col })).map { seat ->
                    val fare = state.fare(trip, seat.deck, origin, destination)
                    SeatDetail().apply {
                        number = seat.number; type = seat.type; rowId = seat.row; colId = seat.col
                        floorType = if (seat.upper) "2" else "1"; available = seat.number !in booked
                        isLadiesSeat = seat.ladies || booked[seat.number] == "F"; isGentsSeat = false
                        isHorizontal = false; isSocialDistancing = false; isGangway = false
                        this.fare = fare.toString(); base_fare = fare; base_fare_filter = fare
                    }
                })
            }
        }, "cancellation_policies" to s.config.cancellationPolicies())
    }
}
