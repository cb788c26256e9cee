package com.ixmeto.timefixtim;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.List;

/**
 * Reads a Physics Body Editor file: named rigid bodies, each with an image path, an origin, convex
 * polygons and circles, all in units of the image width. attachFixture scales a body's shapes,
 * moves them by its origin and adds them to a Box2D body.
 */
public class PhysicsLoader {
	private final Registry model = new Registry();
	// Reused for every fixture and never disposed: the FixtureDef a caller passes in keeps the
	// last shape.
	private final PolygonShape polygonShape = new PolygonShape();
	private final CircleShape circleShape = new CircleShape();

	public PhysicsLoader(com.badlogic.gdx.c.a file) {
		for (com.badlogic.gdx.utils.s body : new com.badlogic.gdx.utils.r().a(file).a("rigidBodies")) {
			LevelRecord2 rigidBody = new LevelRecord2();
			rigidBody.description = body.b("name");
			rigidBody.title = body.b("imagePath");
			rigidBody.bounds.d = body.a("origin").c("x");
			rigidBody.bounds.e = body.a("origin").c("y");

			for (com.badlogic.gdx.utils.s polygon : body.a("polygons")) {
				Polyline shape = new Polyline();
				for (com.badlogic.gdx.utils.s vertex : polygon) {
					shape.points.add(new com.badlogic.gdx.math.i(vertex.c("x"), vertex.c("y")));
				}
				shape.vertices = new com.badlogic.gdx.math.i[shape.points.size()];
				rigidBody.bodies.add(shape);
			}

			for (com.badlogic.gdx.utils.s circle : body.a("circles")) {
				Pose shape = new Pose();
				shape.position.d = circle.c("cx");
				shape.position.e = circle.c("cy");
				shape.angle = circle.c("r");
				rigidBody.joints.add(shape);
			}
			model.entries.put(rigidBody.description, rigidBody);
		}
	}

	public void attachFixture(Body body, String name, com.badlogic.gdx.physics.box2d.g fd, float scale) {
		LevelRecord2 rigidBody = getBody(name);
		com.badlogic.gdx.math.i origin = getOrigin(name, scale);

		for (Polyline polygon : (List<Polyline>) rigidBody.bodies) {
			for (int i = 0; i < polygon.vertices.length; i++) {
				com.badlogic.gdx.math.i vertex = (com.badlogic.gdx.math.i) polygon.points.get(i);
				polygon.vertices[i] = new com.badlogic.gdx.math.i(vertex.d * scale - origin.d, vertex.e * scale - origin.e);
			}
			polygonShape.a(polygon.vertices);
			fd.a = polygonShape;
			body.a(fd);
		}

		for (Pose circle : (List<Pose>) rigidBody.joints) {
			circleShape.a(new com.badlogic.gdx.math.i(circle.position.d * scale - origin.d, circle.position.e * scale - origin.e));
			circleShape.a(circle.angle * scale);
			fd.a = circleShape;
			body.a(fd);
		}
	}

	public com.badlogic.gdx.math.i getOrigin(String name, float scale) {
		LevelRecord2 rigidBody = getBody(name);
		return new com.badlogic.gdx.math.i(rigidBody.bounds.d * scale, rigidBody.bounds.e * scale);
	}

	public String getImagePath(String name) {
		return getBody(name).title;
	}

	private LevelRecord2 getBody(String name) {
		LevelRecord2 rigidBody = (LevelRecord2) model.entries.get(name);
		if (rigidBody == null) throw new RuntimeException("Name '" + name + "' was not found.");
		return rigidBody;
	}
}
