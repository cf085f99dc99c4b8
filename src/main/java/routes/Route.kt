package routes

/** A network route. */
class Route
