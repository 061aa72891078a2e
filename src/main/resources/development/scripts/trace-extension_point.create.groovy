// Traces each created entity
trace("created", entity)
